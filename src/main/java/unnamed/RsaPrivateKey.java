/*
 * An RSA private key with its CRT values (BouncyCastle's RSAPrivateCrtKeyParameters) whose
 * private exponent and primes are readable as fields.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

public class RsaPrivateKey extends RSAPrivateCrtKeyParameters {
    public final BigInteger privateExponent;
    public final BigInteger primeP;
    public final BigInteger primeQ;

    public RsaPrivateKey(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent, BigInteger p, BigInteger q,
            BigInteger dP, BigInteger dQ, BigInteger qInv, boolean isInternal) {
        super(modulus, publicExponent, privateExponent, p, q, dP, dQ, qInv, isInternal);
        this.privateExponent = privateExponent;
        this.primeP = p;
        this.primeQ = q;
    }

    /**
     * Returns a positive value; a secret value of zero or less is refused.
     */
    public BigInteger validate(BigInteger value) {
        if (value == null || value.signum() <= 0) {
            throw new IllegalArgumentException("RSA private value not valid");
        }
        return value;
    }
}
