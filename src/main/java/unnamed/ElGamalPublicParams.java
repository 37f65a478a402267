/*
 * ElGamal public key parameters (p, g, y) of a key packet.
 */
package unnamed;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.ElGamalPublicBCPGKey;

public final class ElGamalPublicParams extends PublicKeyMaterial {
    public BigIntHolder prime;
    public BigIntHolder generator;
    public BigIntHolder publicValue;

    @Override
    public BCPGKey toBc(int algorithm) {
        return new ElGamalPublicBCPGKey(prime.value, generator.value, publicValue.value);
    }
}
