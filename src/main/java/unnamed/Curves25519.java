/*
 * The OID OpenPGP's legacy ECDH keys use for Curve25519.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptlib.CryptlibObjectIdentifiers;

public final class Curves25519 {
    private Curves25519() {
    }

    public static final ASN1ObjectIdentifier ID = CryptlibObjectIdentifiers.curvey25519;
}
