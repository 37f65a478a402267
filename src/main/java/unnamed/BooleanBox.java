/*
 * A text range (selection or composition) boxed as an object: value packs the start in the high
 * and the end in the low 32 bits, like Compose's TextRange. The statics compare, test and print
 * packed ranges; DEFAULT is the empty range at 0.
 */
package unnamed;

public final class BooleanBox {
    public static final long DEFAULT = 0L;
    public static final int HASH_SEED = 31;

    public final long value;

    public BooleanBox(long value) {
        this.value = value;
    }

    public static BooleanBox of(long packed) {
        return new BooleanBox(packed);
    }

    public static BooleanBox box(long packed) {
        return new BooleanBox(packed);
    }

    public static boolean sameRange(long first, long second) {
        return first == second;
    }

    public static boolean isCollapsed(long packed) {
        return (int) (packed >> 32) == (int) packed;
    }

    public static String format(long packed) {
        return "TextRange(" + (int) (packed >> 32) + ", " + (int) packed + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BooleanBox && ((BooleanBox) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return format(value);
    }
}
