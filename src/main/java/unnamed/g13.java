/*
 * Scroll logic of a scrollable along one axis (d): converts between floats and packed offsets
 * (i, h), reverses them when the content is reversed (f) and scrolls its position within
 * [min, max], reporting what was consumed (d with the scope k, a delta and the source).
 */
package unnamed;

public final class g13 {
    public hc2 d = hc2.Vertical;
    public boolean reverse;
    public Object k;
    public float value;
    public float min;
    public float max = Float.MAX_VALUE;

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    public final long i(float amount) {
        return d == hc2.Horizontal ? pack(amount, 0.0F) : pack(0.0F, amount);
    }

    public final float h(long offset) {
        return Float.intBitsToFloat(d == hc2.Horizontal ? (int) (offset >> 32) : (int) offset);
    }

    public final long f(long offset) {
        if (!reverse) {
            return offset;
        }
        return pack(-Float.intBitsToFloat((int) (offset >> 32)), -Float.intBitsToFloat((int) offset));
    }

    public final long d(Object scope, long delta, int source) {
        float target = Math.max(min, Math.min(max, value + h(delta)));
        float consumed = target - value;
        value = target;
        return i(consumed);
    }
}
