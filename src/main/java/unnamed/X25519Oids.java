/*
 * The OID OpenPGP uses for Curve25519 ECDH keys.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptlib.CryptlibObjectIdentifiers;

public final class X25519Oids {
    private X25519Oids() {
    }

    public static final ASN1ObjectIdentifier CURVE25519 = CryptlibObjectIdentifiers.curvey25519;
}
