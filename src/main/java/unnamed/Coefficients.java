/*
 * One ML-DSA polynomial: 256 int coefficients modulo 8380417 with its parameter set, the SHAKE
 * instances it samples from and how many SHAKE128 blocks the uniform sampler squeezes first. The
 * two static samplers fill coefficients from squeezed bytes by rejection.
 */
package unnamed;

public final class Coefficients {
    private static final int Q = 8380417;

    public final byte kind;
    public Object coeffs;
    public Object params;
    public Object symmetric;
    public int uniformBlocks;

    public Coefficients(byte kind) {
        this.kind = kind;
    }

    /**
     * Reads 23-bit little-endian values from 3-byte groups and keeps those below q, writing from
     * offset; returns how many were kept (at most length).
     */
    public static int rejectUniform(Coefficients poly, int offset, int length, byte[] buffer, int bufferLength) {
        int[] coeffs = (int[]) poly.coeffs;
        int count = 0;
        int position = 0;
        while (count < length && position + 3 <= bufferLength) {
            int value = (buffer[position] & 0xff) | (buffer[position + 1] & 0xff) << 8 | (buffer[position + 2] & 0xff) << 16;
            value &= 0x7fffff;
            position += 3;
            if (value < Q) {
                coeffs[offset + count] = value;
                count++;
            }
        }
        return count;
    }

    /**
     * Takes each byte's two nibbles as candidates: with eta 2 values below 15 are kept as
     * 2 - (t mod 5), with eta 4 values below 9 as 4 - t. Returns how many were written from offset.
     */
    public static int rejectEta(Coefficients poly, int offset, int length, byte[] buffer, int bufferLength, byte eta) {
        int[] coeffs = (int[]) poly.coeffs;
        int count = 0;
        int position = 0;
        while (count < length && position < bufferLength) {
            int low = buffer[position] & 0x0f;
            int high = (buffer[position] & 0xff) >> 4;
            position++;
            if (eta == 2) {
                if (low < 15) {
                    low = low - ((205 * low) >> 10) * 5;
                    coeffs[offset + count] = 2 - low;
                    count++;
                }
                if (high < 15 && count < length) {
                    high = high - ((205 * high) >> 10) * 5;
                    coeffs[offset + count] = 2 - high;
                    count++;
                }
            } else if (eta == 4) {
                if (low < 9) {
                    coeffs[offset + count] = 4 - low;
                    count++;
                }
                if (high < 9 && count < length) {
                    coeffs[offset + count] = 4 - high;
                    count++;
                }
            } else {
                throw new IllegalArgumentException("Wrong Dilithium Eta!");
            }
        }
        return count;
    }
}
