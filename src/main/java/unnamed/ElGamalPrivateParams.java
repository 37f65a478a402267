/*
 * ElGamal secret key parameter x (in prime).
 */
package unnamed;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.ElGamalSecretBCPGKey;

public final class ElGamalPrivateParams extends PgpKeyMaterial {
    public BigIntHolder prime;

    @Override
    public BCPGKey toBc(int algorithm) {
        return new ElGamalSecretBCPGKey(prime.value);
    }
}
