/*
 * Base of the copied vector path commands (the library's PathNode): whether a command is a cubic
 * or a quadratic curve. The constructor takes the compiler's default-argument mask of
 * (isCurve, isQuad): a bit set means that flag was left at its default, false.
 */
package unnamed;

public abstract class PathSegment {
    public final boolean isCurve;
    public final boolean isQuad;

    protected PathSegment(int defaultsMask) {
        this.isCurve = (defaultsMask & 1) == 0;
        this.isQuad = (defaultsMask & 2) == 0;
    }
}
