/*
 * An OpenPGP digest calculator: the hash algorithm id and a stream whose bytes go into the digest;
 * getDigest finishes the hash and resets it for the next use.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;

public final class DigestCalculator {
    public final int algorithm;
    public final DigestingStream stream;

    public DigestCalculator(int algorithm, Digest digest) {
        this.algorithm = algorithm;
        this.stream = new DigestingStream((byte) 1);
        this.stream.digest = digest;
    }

    public byte[] getDigest() {
        Digest digest = (Digest) stream.digest;
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }
}
