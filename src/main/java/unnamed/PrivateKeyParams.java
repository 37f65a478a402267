/*
 * The private half of a newly generated RSA key pair.
 */
package unnamed;

import java.math.BigInteger;

public final class PrivateKeyParams extends RsaPrivateKey {
    public PrivateKeyParams(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent, BigInteger p, BigInteger q,
            BigInteger dP, BigInteger dQ, BigInteger qInv, boolean isInternal) {
        super(modulus, publicExponent, privateExponent, p, q, dP, dQ, qInv, isInternal);
    }
}
