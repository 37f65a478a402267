/*
 * DSA secret key parameter x (in prime).
 */
package unnamed;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.DSASecretBCPGKey;

public final class DsaPrivateParams extends PgpKeyMaterial {
    public BigIntHolder prime;

    @Override
    public BCPGKey toBc(int algorithm) {
        return new DSASecretBCPGKey(prime.value);
    }
}
