/*
 * A public key ring looked up for a key id (what the key store hands out to verify signatures).
 */
package unnamed;

import java.util.List;

public final class PgpKeys extends PublicKeyRing {
    public PgpKeys(List keys) {
        super(keys);
    }
}
