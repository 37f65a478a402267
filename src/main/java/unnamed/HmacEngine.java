/*
 * BouncyCastle's HMac that also shows its digest (to feed a single separator byte into the MAC
 * input) and finishes into the start of an array.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.macs.HMac;

public class HmacEngine extends HMac {
    public final Digest digest;

    public HmacEngine(Digest digest) {
        super(digest);
        this.digest = digest;
    }

    public int doFinal(byte[] out) {
        return doFinal(out, 0);
    }
}
