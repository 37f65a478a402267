/*
 * A pixel size, width in the high and height in the low 32 bits of a (the boxed IntSize the
 * size-animation and slide helpers hand around), with its box, equality and printing statics.
 */
package unnamed;

public final class wa1 {
    public final long a;

    public wa1(long a) {
        this.a = a;
    }

    public static wa1 a(long packed) {
        return new wa1(packed);
    }

    public static boolean b(long first, long second) {
        return first == second;
    }

    public static String c(long packed) {
        return (int) (packed >> 32) + " x " + (int) packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof wa1 && ((wa1) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return "IntSize(" + c(a) + ")";
    }
}
