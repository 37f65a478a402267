/*
 * Library-internal base of a block cipher mode that can also run as a stream (BouncyCastle's
 * StreamBlockCipher) the app's copies extend: the underlying cipher, init, name and reset.
 */
package unnamed;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;

public abstract class BlockCipherMode extends BlockTransformBase {
    public final BlockCipher underlying;

    protected BlockCipherMode(BlockCipher cipher) {
        this.underlying = cipher;
    }

    public abstract void init(boolean encrypt, CipherParameters parameters);

    public abstract String getAlgorithmName();

    public abstract void reset();
}
