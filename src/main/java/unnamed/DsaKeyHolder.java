/*
 * A DSA public key: the domain parameters (payload) and the public value y.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class DsaKeyHolder extends AsymmetricKeyParameter {
    public final ElGamalKey payload;
    public final BigInteger value;

    public DsaKeyHolder(BigInteger value, ElGamalKey payload) {
        super(false);
        this.value = value;
        this.payload = payload;
    }
}
