/*
 * A digest calculator over one OpenPGP hash algorithm: what is written to sink (a digest output
 * stream) is hashed, and getDigest finishes the hash.
 */
package unnamed;

import java.io.OutputStream;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;

public final class Stream implements PGPDigestCalculator {
    public final byte kind;
    public int algorithm;
    public OutputStream sink;

    public Stream(byte kind) {
        this.kind = kind;
    }

    @Override
    public int getAlgorithm() {
        return algorithm;
    }

    @Override
    public OutputStream getOutputStream() {
        return sink;
    }

    private Digest digest() {
        return (Digest) ((MultiSinkOutputStream) sink).sink;
    }

    @Override
    public byte[] getDigest() {
        Digest digest = digest();
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }

    @Override
    public void reset() {
        digest().reset();
    }
}
