/*
 * RSA secret key parameters: the private exponent d (in prime), the primes p and q (in
 * primeExponentP and primeExponentQ, p the smaller) and u = p^-1 mod q (in crtCoefficient), plus
 * the CRT values derived from them.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.RSASecretBCPGKey;

public final class RsaPrivateParams extends PgpKeyMaterial {
    public BigIntHolder prime;
    public BigIntHolder primeExponentP;
    public BigIntHolder primeExponentQ;
    public BigIntHolder crtCoefficient;
    public BigInteger exponentModP;
    public BigInteger exponentModQ;
    public BigInteger inverseP;

    @Override
    public BCPGKey toBc(int algorithm) {
        return new RSASecretBCPGKey(prime.value, primeExponentP.value, primeExponentQ.value);
    }
}
