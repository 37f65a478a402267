/*
 * The RFC 6637 KDF that turns an ECDH shared secret into a key-wrapping key (see Hkdf.expand).
 */
package unnamed;

import org.bouncycastle.openpgp.operator.PGPDigestCalculator;

public final class KdfCalculator {
    private final Hkdf kdf;

    public KdfCalculator(PGPDigestCalculator digest, int symmetricAlgorithm) {
        this.kdf = new Hkdf(digest, symmetricAlgorithm);
    }

    public byte[] doFinal(byte[] secret, byte[] userKeyingMaterial) {
        return kdf.expand(secret, userKeyingMaterial);
    }
}
