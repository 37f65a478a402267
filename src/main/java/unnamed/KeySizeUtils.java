/*
 * Static entry point into BouncyCastle's OpenPGP symmetric key-length table, under the name the
 * callers use.
 */
package unnamed;

import org.bouncycastle.bcpg.SymmetricKeyUtils;

public final class KeySizeUtils {
    private KeySizeUtils() {
    }

    public static int keySizeBits(int algorithm) {
        return SymmetricKeyUtils.getKeyLengthInBits(algorithm);
    }
}
