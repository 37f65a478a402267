/*
 * Big-endian word writes into the 32-byte XMSS/WOTS+ hash addresses, through BouncyCastle's Pack,
 * under the names the callers use.
 */
package unnamed;

import org.bouncycastle.util.Pack;

public final class AddressBytes {
    private AddressBytes() {
    }

    public static void putInt(byte[] address, int value, int offset) {
        Pack.intToBigEndian(value, address, offset);
    }

    /** A fresh 32-byte address: layer in bytes 0-3, tree in bytes 4-11, type in bytes 12-15. */
    public static byte[] create(int layer, int type, long tree) {
        byte[] address = new byte[32];
        Pack.intToBigEndian(layer, address, 0);
        Pack.longToBigEndian(tree, address, 4);
        Pack.intToBigEndian(type, address, 12);
        return address;
    }
}
