/*
 * BouncyCastle's Curve448 object identifiers (X448 and Ed448).
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.edec.EdECObjectIdentifiers;

/**
 * Static holder that is never instantiated, because its only constructor is private; callers read
 * the constants directly.
 */
public final class Curve448Ids {
    private Curve448Ids() {
    }

    /**
     * The key-agreement identifier.
     */
    public static final ASN1ObjectIdentifier X448 = EdECObjectIdentifiers.id_X448;
    /**
     * The signature identifier.
     */
    public static final ASN1ObjectIdentifier ED448 = EdECObjectIdentifiers.id_Ed448;
}
