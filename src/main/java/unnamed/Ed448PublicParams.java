/*
 * Ed448 (algorithm 28) public key of a key packet: the raw key octets.
 */
package unnamed;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.Ed448PublicBCPGKey;

public final class Ed448PublicParams extends OctetKey {
    public Ed448PublicParams(byte[] key, int length) {
        super(key, length);
    }

    @Override
    public BCPGKey toBc(int algorithm) {
        return new Ed448PublicBCPGKey(key);
    }
}
