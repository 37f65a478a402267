/*
 * Static entry point into BouncyCastle's AES engine factory, under the name the callers use.
 */
package unnamed;

import org.bouncycastle.crypto.MultiBlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;

public final class AesFactory {
    private AesFactory() {
    }

    public static MultiBlockCipher create() {
        return AESEngine.newInstance();
    }
}
