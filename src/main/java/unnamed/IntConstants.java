/*
 * Exposes a zero constant; loading the class also constructs a StaticMarker.
 */
package unnamed;

public abstract class IntConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        new StaticMarker(0);
    }
}
