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
}
