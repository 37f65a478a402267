/*
 * The RFC 6637 user keying material of an ECDH key: curve OID, algorithm, KDF parameters, the
 * "Anonymous Sender    " label and the recipient key's fingerprint.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.operator.RFC6637Utils;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;

public final class PacketBytes {
    private PacketBytes() {
    }

    public static byte[] getFingerprint(KeyPacketParams keyPacket) {
        try {
            return RFC6637Utils.createUserKeyingMaterial(((KeyPacket) keyPacket).toBc(), new BcKeyFingerprintCalculator());
        } catch (IOException | PGPException e) {
            throw Sneaky.raise(e);
        }
    }
}
