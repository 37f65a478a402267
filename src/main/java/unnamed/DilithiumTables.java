/*
 * The ML-DSA number-theoretic-transform twiddle factors: zetas[i] is 2^32 * 1753^brv8(i) mod q
 * (q = 8380417) in centered form, index 0 unused (0). Computed once instead of written out.
 */
package unnamed;

public final class DilithiumTables {
    private DilithiumTables() {
    }

    private static final long Q = 8380417L;

    public static final int[] zetas = new int[256];

    static {
        long mont = (1L << 32) % Q;
        for (int i = 1; i < 256; i++) {
            int exponent = Integer.reverse(i) >>> 24;
            long value = mont * modPow(1753L, exponent) % Q;
            if (value > Q / 2) {
                value -= Q;
            }
            zetas[i] = (int) value;
        }
    }

    private static long modPow(long base, int exponent) {
        long result = 1;
        for (int i = 0; i < exponent; i++) {
            result = result * base % Q;
        }
        return result;
    }
}
