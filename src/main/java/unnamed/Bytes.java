/*
 * BouncyCastle's little-endian word reading (Pack), under the name the callers use.
 */
package unnamed;

import org.bouncycastle.util.Pack;

public final class Bytes {
    private Bytes() {
    }

    public static int littleEndianToInt(byte[] bytes, int offset) {
        return Pack.littleEndianToInt(bytes, offset);
    }
}
