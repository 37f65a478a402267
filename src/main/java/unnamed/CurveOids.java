/*
 * The OIDs of Curve448 for key agreement (X448) and signatures (Ed448).
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.edec.EdECObjectIdentifiers;

public final class CurveOids {
    private CurveOids() {
    }

    public static final ASN1ObjectIdentifier X448 = EdECObjectIdentifiers.id_X448;
    public static final ASN1ObjectIdentifier ED448 = EdECObjectIdentifiers.id_Ed448;
}
