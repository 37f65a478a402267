/*
 * The block cipher inside an AES key wrap as the unwrapping side calls it.
 */
package unnamed;

import org.bouncycastle.crypto.BlockCipher;

public final class KeyWrapEngine extends WrapEngine {
    public KeyWrapEngine(BlockCipher engine) {
        super(engine);
    }

    public int processBytes(byte[] in, int inOff, int outOff, byte[] out) {
        return processBlock(in, inOff, outOff, out);
    }
}
