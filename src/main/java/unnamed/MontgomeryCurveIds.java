/*
 * BouncyCastle's cryptlib identifier for the Montgomery curve Curve25519 (the OpenPGP legacy ECDH
 * curve OID).
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptlib.CryptlibObjectIdentifiers;

public final class MontgomeryCurveIds {
    private MontgomeryCurveIds() {
    }

    public static final ASN1ObjectIdentifier CURVE25519 = CryptlibObjectIdentifiers.curvey25519;
}
