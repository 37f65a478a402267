/*
 * Base of the RSA public key parameters: the modulus and the public exponent.
 */
package unnamed;

public abstract class RsaKey extends PublicKeyMaterial {
    public BigIntHolder modulus;
    public BigIntHolder exponent;
}
