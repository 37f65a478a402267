/*
 * A key agreement written as attachKeyPair (the private key), deriveSecret (the shared value for a
 * peer public key, written from offset 0) and getSecretLength; it is also a BouncyCastle
 * RawAgreement, so the agreement helpers can run it.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.RawAgreement;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public interface AuthDataSync extends RawAgreement {
    void attachKeyPair(AsymmetricKeyParameter key);

    void deriveSecret(AsymmetricKeyParameter publicKey, byte[] out);

    int getSecretLength();

    @Override
    default void init(CipherParameters parameters) {
        attachKeyPair((AsymmetricKeyParameter) parameters);
    }

    @Override
    default int getAgreementSize() {
        return getSecretLength();
    }

    @Override
    default void calculateAgreement(CipherParameters publicKey, byte[] buf, int off) {
        byte[] secret = new byte[getSecretLength()];
        deriveSecret((AsymmetricKeyParameter) publicKey, secret);
        System.arraycopy(secret, 0, buf, off, secret.length);
    }
}
