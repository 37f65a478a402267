/*
 * A public subkey packet rebuilt from another key packet's version, algorithm, creation date and
 * key material, as key generation does for the encryption subkey.
 */
package unnamed;

import java.util.Date;

public final class KeyPacketParamsCopy extends PublicSubkeyPacket {
    public KeyPacketParamsCopy(int version, int algorithm, Date created, PublicKeyMaterial key) {
        super(version, algorithm, created, key);
    }
}
