/*
 * The scope content of a lazy layout item is composed in.
 */
package unnamed;

public final class yl1 {
    public final int index;

    public yl1(int index) {
        this.index = index;
    }
}
