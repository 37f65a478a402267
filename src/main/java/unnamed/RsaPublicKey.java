/*
 * An RSA key (BouncyCastle's RSAKeyParameters) whose modulus and exponent are readable as fields;
 * validate checks a value against the modulus the way BouncyCastle does for public keys.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.RSAKeyParameters;

public class RsaPublicKey extends RSAKeyParameters {
    public final BigInteger modulus;
    public final BigInteger exponent;

    public RsaPublicKey(boolean isPrivate, BigInteger modulus, BigInteger exponent, boolean isInternal) {
        super(isPrivate, modulus, exponent, isInternal);
        this.modulus = modulus;
        this.exponent = exponent;
    }

    /**
     * Returns the value when it is odd and greater than one, as RSA moduli and exponents are.
     */
    public BigInteger validate(BigInteger value) {
        if (value.signum() <= 0 || !value.testBit(0) || value.equals(BigInteger.ONE)) {
            throw new IllegalArgumentException("RSA value not valid");
        }
        return value;
    }
}
