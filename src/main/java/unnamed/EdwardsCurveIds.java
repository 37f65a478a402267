/*
 * The OpenPGP Ed25519 curve OID (BouncyCastle GNUObjectIdentifiers.Ed25519), under the name the
 * callers use.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.gnu.GNUObjectIdentifiers;

public final class EdwardsCurveIds {
    private EdwardsCurveIds() {
    }

    public static final ASN1ObjectIdentifier ED25519 = GNUObjectIdentifiers.Ed25519;
}
