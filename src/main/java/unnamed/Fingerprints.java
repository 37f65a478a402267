/*
 * Computes a key packet's fingerprint with BouncyCastle (SHA-1 for version 4, SHA-256 for
 * versions 5 and 6, MD5 for version 3).
 */
package unnamed;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;

public final class Fingerprints {
    private Fingerprints() {
    }

    public static byte[] compute(KeyPacket packet) {
        try {
            return new BcKeyFingerprintCalculator().calculateFingerprint(packet.toBc());
        } catch (PGPException e) {
            throw new IllegalStateException("can't compute fingerprint", e);
        }
    }
}
