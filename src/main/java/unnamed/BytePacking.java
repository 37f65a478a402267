/*
 * Big-endian packing through BouncyCastle's Pack, under the names and argument orders the callers
 * use.
 */
package unnamed;

import org.bouncycastle.util.Pack;

public final class BytePacking {
    private BytePacking() {
    }

    public static void writeInt(byte[] bytes, int value, int offset) {
        Pack.intToBigEndian(value, bytes, offset);
    }

    public static void putLong(int offset, long value, byte[] bytes) {
        Pack.longToBigEndian(value, bytes, offset);
    }
}
