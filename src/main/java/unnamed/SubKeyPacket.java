/*
 * A public key packet that describes a subkey (tag 14) rather than a primary key.
 */
package unnamed;

import java.util.Date;

public abstract class SubKeyPacket extends PublicKeyPacket {
    protected SubKeyPacket(int version, int algorithm, Date created, PgpKeyMaterial params) {
        super(14, version, algorithm, created, params);
    }

    protected SubKeyPacket(org.bouncycastle.bcpg.PublicKeyPacket real) {
        super(real);
    }
}
