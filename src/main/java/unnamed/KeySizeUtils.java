/*
 * Static entry points into BouncyCastle's OpenPGP symmetric key-length table and its private-key
 * factory, under the name the callers use.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.bcpg.SymmetricKeyUtils;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.util.PrivateKeyFactory;

public final class KeySizeUtils {
    private KeySizeUtils() {
    }

    /** The BouncyCastle key parameters of a stored PKCS#8 private key. */
    public static AsymmetricKeyParameter keyOf(PrivateKeyInfo info) throws IOException {
        return PrivateKeyFactory.createKey(info);
    }

    public static int keySizeBits(int algorithm) {
        return SymmetricKeyUtils.getKeyLengthInBits(algorithm);
    }
}
