/*
 * An AEAD cipher (EAX, OCB or GCM over a block cipher) as OpenPGP uses it; processBytes takes the
 * length first and writes from the start of the output.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.modes.AEADBlockCipher;

public final class AeadEngine {
    public final AEADBlockCipher cipher;

    public AeadEngine(AEADBlockCipher cipher) {
        this.cipher = cipher;
    }

    public void init(boolean forEncryption, CipherParameters parameters) {
        cipher.init(forEncryption, parameters);
    }

    public int getOutputSize(int length) {
        return cipher.getOutputSize(length);
    }

    public int processBytes(int length, byte[] in, byte[] out) {
        return cipher.processBytes(in, 0, length, out, 0);
    }

    public int doFinal(byte[] out, int off) throws InvalidCipherTextException {
        return cipher.doFinal(out, off);
    }
}
