/*
 * The keyed hash of a hash-based one-time signature (XMSS/WOTS+ style): the digest of
 * toBytes(type, n) || key || data, cut to outputLength (n) bytes. Type 0 is the chaining
 * function F, type 3 the pseudo-random function PRF.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Xof;

public final class KeyedHash {
    /** The class's shared companion object; reading it only makes sure the class is loaded. */
    public static final Object shared = new Object();

    public Digest digest;
    public int outputLength;

    public void compute(int type, int outOff, byte[] key, byte[] data, byte[] out) {
        // The type is written big-endian into an n-byte block (its last 4 bytes hold it).
        byte[] prefix = new byte[outputLength];
        for (int i = 0; i < 4 && i < outputLength; i++) {
            prefix[outputLength - 1 - i] = (byte) (type >>> (i << 3));
        }
        digest.update(prefix, 0, prefix.length);
        digest.update(key, 0, key.length);
        digest.update(data, 0, data.length);
        if (digest instanceof Xof) {
            ((Xof) digest).doFinal(out, outOff, outputLength);
        } else {
            digest.doFinal(out, outOff);
        }
    }
}
