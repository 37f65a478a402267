/*
 * A window's size twice over: size in pixels (a packed IntSize, width in the high and height in
 * the low 32 bits) and dpSize in dp (a packed DpSize).
 */
package unnamed;

public final class WindowSize {
    public final long size;
    public final long dpSize;

    public WindowSize(long size, long dpSize) {
        this.size = size;
        this.dpSize = dpSize;
    }
}
