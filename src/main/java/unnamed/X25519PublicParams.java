/*
 * X25519 (algorithm 25) public key of a key packet: the raw key octets.
 */
package unnamed;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.X25519PublicBCPGKey;

public final class X25519PublicParams extends OctetKey {
    public X25519PublicParams(byte[] key, int length) {
        super(key, length);
    }

    @Override
    public BCPGKey toBc(int algorithm) {
        return new X25519PublicBCPGKey(key);
    }
}
