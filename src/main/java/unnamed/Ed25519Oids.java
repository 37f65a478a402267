/*
 * The OID OpenPGP uses for legacy Ed25519 signing keys.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.gnu.GNUObjectIdentifiers;

public final class Ed25519Oids {
    private Ed25519Oids() {
    }

    public static final ASN1ObjectIdentifier ED25519 = GNUObjectIdentifiers.Ed25519;
}
