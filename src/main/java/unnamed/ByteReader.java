/*
 * BouncyCastle's big-endian byte packing, used to read a key id out of a key fingerprint.
 */
package unnamed;

import org.bouncycastle.util.Pack;

public final class ByteReader {
    private ByteReader() {
    }

    public static long readLong(byte[] bytes, int offset) {
        return Pack.bigEndianToLong(bytes, offset);
    }
}
