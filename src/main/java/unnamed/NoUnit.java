/*
 * Parts of a packed text unit: the unit type bits (32 to 39) and the float value (low bits).
 */
package unnamed;

public final class NoUnit {
    private NoUnit() {
    }

    public static long rawValueOf(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float floatValueOf(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
