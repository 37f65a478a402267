/*
 * BouncyCastle's big-endian word packing (Pack), under the name the callers use.
 */
package unnamed;

import org.bouncycastle.util.Pack;

public final class Nat {
    private Nat() {
    }

    public static void writeInt(byte[] out, int value, int outOff) {
        Pack.intToBigEndian(value, out, outOff);
    }

    public static int readInt(byte[] in, int inOff) {
        return Pack.bigEndianToInt(in, inOff);
    }

    /** The centre of a packed Compose Size (half its width and height, packed the same way). */
    public static long normalizeCoords(long size) {
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2.0f;
        float y = Float.intBitsToFloat((int) size) / 2.0f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
