/*
 * Holds a DSA private value x, range-checked against the domain parameters, which can be wiped
 * through Destroyable.
 */
package unnamed;

import java.math.BigInteger;

import javax.security.auth.Destroyable;

import org.bouncycastle.crypto.params.DSAKeyParameters;
import org.bouncycastle.crypto.params.DSAParameters;

public final class DsaPrivateKey extends DSAKeyParameters implements Destroyable {
    public volatile boolean destroyed;
    public BigInteger key;

    public DsaPrivateKey(BigInteger key, DSAParameters dsaParams) {
        super(true, dsaParams);
        // The range check only runs when both the key and the parameters are present. With q = 11,
        // x must be 1 to 10.
        if (key != null && dsaParams != null) {
            if (key.signum() <= 0 || key.compareTo(dsaParams.getQ()) >= 0) {
                ArgumentChecks.invalid("x must be in [1, q-1]");
                throw null;
            }
        }
        this.key = key;
    }

    @Override
    public final synchronized void destroy() {
        if (!destroyed) {
            destroyed = true;
            this.key = null;
        }
    }

    @Override
    public final boolean isDestroyed() {
        return this.destroyed;
    }
}
