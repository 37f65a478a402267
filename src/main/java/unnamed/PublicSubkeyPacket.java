/*
 * An OpenPGP public subkey packet, tag 14.
 */
package unnamed;

import java.util.Date;

/**
 * Subkey packet, tag 14. Everything is passed straight to SubKeyPacket.
 */
public class PublicSubkeyPacket extends SubKeyPacket {
    public PublicSubkeyPacket(int version, int algorithm, Date created, PgpKeyMaterial params) {
        super(version, algorithm, created, params);
    }

    /**
     * Wraps a packet BouncyCastle already built, for subclasses and this package only.
     */
    protected PublicSubkeyPacket(org.bouncycastle.bcpg.PublicKeyPacket real) {
        super(real);
    }
}
