/*
 * A size boxed as the compiled callers use it: a packs width (high) and height (low) as float
 * bits; a(long) boxes one.
 */
package unnamed;

public final class ga3 {
    public final long a;

    public ga3(long a) {
        this.a = a;
    }

    public static ga3 a(long packed) {
        return new ga3(packed);
    }
}
