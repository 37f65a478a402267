/*
 * The block cipher for an OpenPGP symmetric algorithm id (see CryptoMailSupport.createCipher).
 */
package unnamed;

import org.bouncycastle.crypto.BlockCipher;

public final class CurveHelper {
    private CurveHelper() {
    }

    public static BlockCipher createCipher(int algorithm) {
        return CryptoMailSupport.createCipher(algorithm);
    }
}
