/*
 * Static entry point into BouncyCastle's big-endian int packing, under the name the callers use.
 */
package unnamed;

import org.bouncycastle.util.Pack;

public final class ByteWriter {
    private ByteWriter() {
    }

    public static void putInt(byte[] bs, int value, int off) {
        Pack.intToBigEndian(value, bs, off);
    }
}
