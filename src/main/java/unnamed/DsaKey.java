/*
 * Base of the DSA public key parameters: the prime p, subgroup order q, generator g and public
 * value y.
 */
package unnamed;

public abstract class DsaKey extends PublicKeyMaterial {
    public BigIntHolder prime;
    public BigIntHolder subgroupOrder;
    public BigIntHolder generator;
    public BigIntHolder publicValue;
}
