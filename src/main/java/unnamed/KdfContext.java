/*
 * The HMAC inside an HKDF: keyed with init, fed with update, finished into a buffer with doFinal.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.macs.HMac;

public final class KdfContext {
    public final HMac mac;

    public KdfContext(HMac mac) {
        this.mac = mac;
    }

    public void init(CipherParameters key) {
        mac.init(key);
    }

    public void update(byte[] in, int off, int len) {
        mac.update(in, off, len);
    }

    public int doFinal(byte[] out) {
        return mac.doFinal(out, 0);
    }
}
