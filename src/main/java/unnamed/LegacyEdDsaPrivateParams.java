/*
 * Legacy EdDSA (algorithm 22) secret key: the seed read as an unsigned integer.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.EdSecretBCPGKey;

public final class LegacyEdDsaPrivateParams extends PgpKeyMaterial {
    public final BigInteger value;

    public LegacyEdDsaPrivateParams(BigInteger value) {
        this.value = value;
    }

    @Override
    public BCPGKey toBc(int algorithm) {
        return new EdSecretBCPGKey(value);
    }
}
