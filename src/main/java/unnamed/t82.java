/*
 * Static entry points on packed Offsets (x float bits high, y low): g scales one, b keeps one
 * axis and replaces the other (defaults bit 1: keep x, set y; bit 2: keep y, set x).
 */
package unnamed;

public final class t82 {
    private t82() {
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    public static long g(float factor, long offset) {
        return pack(Float.intBitsToFloat((int) (offset >> 32)) * factor, Float.intBitsToFloat((int) offset) * factor);
    }

    public static long b(long offset, float value, int defaults) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return (defaults & 1) != 0 ? pack(x, value) : pack(value, y);
    }
}
