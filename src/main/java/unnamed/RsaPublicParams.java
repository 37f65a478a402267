/*
 * RSA public key parameters (n, e) of a key packet.
 */
package unnamed;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.RSAPublicBCPGKey;

public final class RsaPublicParams extends RsaKey {
    @Override
    public BCPGKey toBc(int algorithm) {
        return new RSAPublicBCPGKey(modulus.value, exponent.value);
    }
}
