/*
 * A public key block cipher (RSA or ElGamal with PKCS#1 padding): process works on one block;
 * getOutputSize is the block size it produces and finish decrypts the first length bytes of an
 * accumulated block.
 */
package unnamed;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;

public final class CipherWrapper implements RsaEncryptor {
    public final AsymmetricBlockCipher cipher;

    public CipherWrapper(AsymmetricBlockCipher cipher) {
        this.cipher = cipher;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters parameters) {
        cipher.init(forEncryption, parameters);
    }

    @Override
    public byte[] process(byte[] input, int length) throws InvalidCipherTextException {
        return cipher.processBlock(input, 0, length);
    }

    /**
     * The input block size: what the decryption side accumulates before finish.
     */
    public int getOutputSize() {
        return cipher.getInputBlockSize();
    }

    public byte[] finish(byte[] buffer, int length) throws KeyException {
        try {
            return cipher.processBlock(buffer, 0, length);
        } catch (InvalidCipherTextException e) {
            throw new KeyException("exception decrypting session data: " + e.getMessage(), e);
        }
    }
}
