/*
 * The block cipher inside an AES key wrap; processBlock takes the output offset before the output
 * array.
 */
package unnamed;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;

/**
 * Forwards every BlockCipher call unchanged to the wrapped engine, so the key wrap gets that
 * engine's name, block size, key state and output. The extra processBlock overload gives the same
 * result as the standard one and differs only in its argument order.
 */
public class WrapEngine implements BlockCipher {
    public final BlockCipher engine;

    public WrapEngine(BlockCipher engine) {
        this.engine = engine;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters params) {
        engine.init(forEncryption, params);
    }

    @Override
    public String getAlgorithmName() {
        return engine.getAlgorithmName();
    }

    @Override
    public int getBlockSize() {
        return engine.getBlockSize();
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        return engine.processBlock(in, inOff, out, outOff);
    }

    /**
     * Callers must pass the output offset before the output array; the call is reordered into the
     * standard signature.
     */
    public int processBlock(byte[] in, int inOff, int outOff, byte[] out) {
        return engine.processBlock(in, inOff, out, outOff);
    }

    @Override
    public void reset() {
        engine.reset();
    }
}
