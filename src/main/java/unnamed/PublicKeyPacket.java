/*
 * An OpenPGP public (primary) key packet, tag 6.
 */
package unnamed;

import java.util.Date;

public class PublicKeyPacket extends KeyPacket {
    public PublicKeyPacket(int version, int algorithm, Date created, PgpKeyMaterial params) {
        // Tag 6 marks a primary public key packet; the other arguments go to KeyPacket unchanged.
        super(6, version, algorithm, created, params);
    }

    /**
     * Lets subclasses give a different packet tag for the same fields.
     */
    protected PublicKeyPacket(int tag, int version, int algorithm, Date created, PgpKeyMaterial params) {
        super(tag, version, algorithm, created, params);
    }

    /**
     * Takes the fields from BouncyCastle's parsed packet through KeyPacket.
     */
    protected PublicKeyPacket(org.bouncycastle.bcpg.PublicKeyPacket real) {
        super(real);
    }
}
