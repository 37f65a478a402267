/*
 * BouncyCastle's key size in bits for an OpenPGP symmetric algorithm id.
 */
package unnamed;

import org.bouncycastle.bcpg.SymmetricKeyUtils;

public final class KeySizes {
    private KeySizes() {
    }

    public static int keySizeOf(int algorithm) {
        return SymmetricKeyUtils.getKeyLengthInBits(algorithm);
    }
}
