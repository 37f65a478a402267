/*
 * Static setup assigns ZERO as 0 and constructs a Tag with 0 without keeping a reference.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        new StaticMarker(0);
    }
}
