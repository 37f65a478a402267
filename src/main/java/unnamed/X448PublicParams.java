/*
 * X448 (algorithm 26) public key of a key packet: the raw key octets.
 */
package unnamed;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.X448PublicBCPGKey;

public final class X448PublicParams extends OctetKey {
    public X448PublicParams(byte[] key, int length) {
        super(key, length);
    }

    @Override
    public BCPGKey toBc(int algorithm) {
        return new X448PublicBCPGKey(key);
    }
}
