/*
 * A text unit type (unspecified, sp or em) as its packed bits in a, the boxed TextUnitType that
 * PackedTextUnit keeps a table of, with its box and equality statics.
 */
package unnamed;

public final class oo3 {
    public final long a;

    public oo3(long a) {
        this.a = a;
    }

    public static oo3 a(long type) {
        return new oo3(type);
    }

    public static boolean b(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof oo3 && ((oo3) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
