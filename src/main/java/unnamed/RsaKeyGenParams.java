/*
 * Settings for an RSA key pair search: random source, modulus size in bits, public exponent and
 * prime certainty. toBc gives BouncyCastle's RSAKeyGenerationParameters.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;

public final class RsaKeyGenParams {
    public SecureRandom random;
    public int strength;
    public BigInteger exponent;
    public int certainty;

    public RSAKeyGenerationParameters toBc() {
        return new RSAKeyGenerationParameters(exponent, random, strength, certainty);
    }
}
