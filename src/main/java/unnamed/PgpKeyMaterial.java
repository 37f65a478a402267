/*
 * The key material inside an OpenPGP key packet or secret key packet (BouncyCastle's BCPGKey):
 * public parameters (PublicKeyMaterial) or secret ones. toBc gives the BouncyCastle key object for
 * the packet's algorithm, and getEncoded its OpenPGP encoding.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.BCPGObject;
import org.bouncycastle.bcpg.DSASecretBCPGKey;
import org.bouncycastle.bcpg.ECSecretBCPGKey;
import org.bouncycastle.bcpg.EdSecretBCPGKey;
import org.bouncycastle.bcpg.ElGamalSecretBCPGKey;
import org.bouncycastle.bcpg.OctetArrayBCPGKey;
import org.bouncycastle.bcpg.RSASecretBCPGKey;

public abstract class PgpKeyMaterial {
    public abstract BCPGKey toBc(int algorithm);

    /**
     * The app's copy of BouncyCastle's secret key material.
     */
    public static PgpKeyMaterial secretFromBc(BCPGKey key) {
        // Types are tested in order and the first match wins; material of any other type ends in
        // the IllegalArgumentException below.
        if (key instanceof RSASecretBCPGKey) {
            RSASecretBCPGKey k = (RSASecretBCPGKey) key;
            RsaPrivateParams p = new RsaPrivateParams();
            // prime receives the private exponent d, primeExponentP and primeExponentQ the primes
            // p and q, and exponentModP and exponentModQ the library's prime exponents.
            p.prime = new BigIntHolder(k.getPrivateExponent());
            p.primeExponentP = new BigIntHolder(k.getPrimeP());
            p.primeExponentQ = new BigIntHolder(k.getPrimeQ());
            p.crtCoefficient = new BigIntHolder(k.getCrtCoefficient());
            p.exponentModP = k.getPrimeExponentP();
            p.exponentModQ = k.getPrimeExponentQ();
            // Computes p⁻¹ mod q, for example p = 5 and q = 7 give 3, since 15 ≡ 1 mod 7;
            // modInverse throws ArithmeticException when p has no inverse mod q.
            p.inverseP = k.getPrimeP().modInverse(k.getPrimeQ());
            return p;
        }
        if (key instanceof DSASecretBCPGKey) {
            DsaPrivateParams p = new DsaPrivateParams();
            p.prime = new BigIntHolder(((DSASecretBCPGKey) key).getX());
            return p;
        }
        if (key instanceof ElGamalSecretBCPGKey) {
            ElGamalPrivateParams p = new ElGamalPrivateParams();
            p.prime = new BigIntHolder(((ElGamalSecretBCPGKey) key).getX());
            return p;
        }
        if (key instanceof ECSecretBCPGKey) {
            // EC and legacy EdDSA material keep only the secret scalar from getX.
            return new EcPrivateParams(((ECSecretBCPGKey) key).getX());
        }
        if (key instanceof EdSecretBCPGKey) {
            return new LegacyEdDsaPrivateParams(((EdSecretBCPGKey) key).getX());
        }
        if (key instanceof OctetArrayBCPGKey) {
            byte[] raw = ((OctetArrayBCPGKey) key).getKey();
            // The raw secret bytes are kept with their full length.
            return new RawPrivateParams(raw, raw.length);
        }
        throw new IllegalArgumentException("unknown secret key material: " + key);
    }

    public byte[] getEncoded() {
        try {
            // Encodes through toBc(0), so every subclass's toBc must accept algorithm 0 here.
            return ((BCPGObject) toBc(0)).getEncoded();
        } catch (IOException e) {
            // The IOException goes to Sneaky.raise, and its result is thrown, so getEncoded needs
            // no throws clause.
            throw Sneaky.raise(e);
        }
    }
}
