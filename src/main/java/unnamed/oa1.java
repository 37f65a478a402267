/*
 * A pixel offset, x in the high and y in the low 32 bits of a.
 */
package unnamed;

public final class oa1 {
    public final long a;

    public oa1(long a) {
        this.a = a;
    }

    /** Boxes a packed offset. */
    public static oa1 a(long packed) {
        return new oa1(packed);
    }
}
