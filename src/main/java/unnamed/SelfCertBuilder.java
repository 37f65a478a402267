/*
 * Collects the hashed subpackets of a self-signature (BouncyCastle's
 * PGPSignatureSubpacketGenerator): key flags, preferences and expiration.
 */
package unnamed;

import java.util.ArrayList;

public final class SelfCertBuilder {
    public final byte kind;
    public final ArrayList subpackets = new ArrayList();

    public SelfCertBuilder(byte kind) {
        this.kind = kind;
    }

    public void removePacketsOfType(int type) {
        for (int i = subpackets.size() - 1; i >= 0; i--) {
            if (((Subpacket) subpackets.get(i)).type == type) {
                subpackets.remove(i);
            }
        }
    }

    /**
     * Replaces the key flags subpacket (type 27): the flags as little-endian bytes without
     * trailing zero bytes.
     */
    public void setKeyFlags(int flags) {
        removePacketsOfType(27);
        int length = 4;
        while (length > 1 && ((flags >>> ((length - 1) * 8)) & 0xff) == 0) {
            length--;
        }
        byte[] data = new byte[length];
        for (int i = 0; i != length; i++) {
            data[i] = (byte) (flags >>> (i * 8));
        }
        subpackets.add(new EncodedValue(27, false, false, data));
    }
}
