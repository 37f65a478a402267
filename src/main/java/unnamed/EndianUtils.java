/*
 * BouncyCastle's big-endian byte packing, used to read a key id out of a key fingerprint.
 */
package unnamed;

import org.bouncycastle.util.Pack;

public final class EndianUtils {
    private EndianUtils() {
    }

    public static long toLong(byte[] bytes, int offset) {
        return Pack.bigEndianToLong(bytes, offset);
    }
}
