/*
 * An ElGamal public key: the group parameters (pair) and the public value y.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class ElGamalKeyHolder extends AsymmetricKeyParameter {
    public final BigIntPair pair;
    public final BigInteger value;

    public ElGamalKeyHolder(BigInteger value, BigIntPair pair) {
        super(false);
        this.value = value;
        this.pair = pair;
    }
}
