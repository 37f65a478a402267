/*
 * A public key block cipher (RSA or ElGamal with PKCS#1 padding) as a session key is encrypted
 * with it.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;

public interface RsaEncryptor {
    void init(boolean forEncryption, CipherParameters parameters);

    byte[] process(byte[] input, int length) throws InvalidCipherTextException;
}
