/*
 * Elliptic-curve secret scalar of an ECDH or ECDSA key.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.ECSecretBCPGKey;

public final class EcPrivateParams extends PgpKeyMaterial {
    public final BigInteger value;

    public EcPrivateParams(BigInteger value) {
        this.value = value;
    }

    @Override
    public BCPGKey toBc(int algorithm) {
        return new ECSecretBCPGKey(value);
    }
}
