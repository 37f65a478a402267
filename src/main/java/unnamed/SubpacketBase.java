/*
 * OpenPGP signature subpacket base the app's copies extend: BouncyCastle's SignatureSubpacket
 * (type, critical, long-length encoding, body).
 */
package unnamed;

import org.bouncycastle.bcpg.SignatureSubpacket;

public class SubpacketBase extends SignatureSubpacket {
    public SubpacketBase(int type, boolean critical, boolean longLength, byte[] data) {
        super(type, critical, longLength, data);
    }
}
