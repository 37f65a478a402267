/*
 * DSA public key parameters (p, q, g, y) of a key packet.
 */
package unnamed;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.DSAPublicBCPGKey;

public final class DsaPublicParams extends DsaKey {
    @Override
    public BCPGKey toBc(int algorithm) {
        return new DSAPublicBCPGKey(prime.value, subgroupOrder.value, generator.value, publicValue.value);
    }
}
