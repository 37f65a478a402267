/*
 * Makes the AEAD cipher for an OpenPGP symmetric algorithm and AEAD mode (1 EAX, 2 OCB, 3 GCM).
 */
package unnamed;

import org.bouncycastle.crypto.modes.EAXBlockCipher;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.modes.OCBBlockCipher;

public final class AeadFactory {
    private AeadFactory() {
    }

    /**
     * Each call builds new block-cipher instances for symmetricAlgorithm. OCB gets two separate
     * instances because its constructor takes a hash cipher and a main cipher, and they must be
     * distinct objects of the same algorithm.
     */
    public static AeadEngine create(int symmetricAlgorithm, int aeadAlgorithm) {
        switch (aeadAlgorithm) {
            case 1:
                return new AeadEngine(new EAXBlockCipher(CryptoMailSupport.createCipher(symmetricAlgorithm)));
            case 2:
                return new AeadEngine(new OCBBlockCipher(CryptoMailSupport.createCipher(symmetricAlgorithm), CryptoMailSupport.createCipher(symmetricAlgorithm)));
            case 3:
                // GCM is built through newInstance instead of the constructor, so BouncyCastle
                // picks the GCM implementation.
                return new AeadEngine(GCMBlockCipher.newInstance(CryptoMailSupport.createCipher(symmetricAlgorithm)));
            default:
                // Any other mode number, for example 0 or 4, fails here instead of returning null.
                throw new IllegalArgumentException("unknown AEAD algorithm: " + aeadAlgorithm);
        }
    }
}
