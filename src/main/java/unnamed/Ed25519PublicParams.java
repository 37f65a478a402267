/*
 * Ed25519 (algorithm 27) public key of a key packet: the raw key octets.
 */
package unnamed;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.Ed25519PublicBCPGKey;

public final class Ed25519PublicParams extends OctetKey {
    public Ed25519PublicParams(byte[] key, int length) {
        super(key, length);
    }

    @Override
    public BCPGKey toBc(int algorithm) {
        return new Ed25519PublicBCPGKey(key);
    }
}
