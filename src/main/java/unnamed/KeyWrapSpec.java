/*
 * How a new secret key is protected: the passphrase (key), the random source for salt and IV, the
 * S2K hash (stream) and the S2K iteration count byte (strength). toBc builds BouncyCastle's
 * AES-256 secret key encryptor from it.
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.operator.PBESecretKeyEncryptor;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;

public final class KeyWrapSpec {
    public char[] key;
    public SecureRandom random;
    public PolyVector stream;
    public int strength;

    public PBESecretKeyEncryptor toBc() throws PGPException {
        PGPDigestCalculator s2kDigest = stream != null && stream.data instanceof PGPDigestCalculator
                ? (PGPDigestCalculator) stream.data
                : new BcPGPDigestCalculatorProvider().get(8);
        BcPBESecretKeyEncryptorBuilder builder = new BcPBESecretKeyEncryptorBuilder(9, s2kDigest, strength);
        if (random != null) {
            builder.setSecureRandom(random);
        }
        return builder.build(key);
    }
}
