/*
 * Curve object identifiers from BouncyCastle, under the names the callers use.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.edec.EdECObjectIdentifiers;

public final class CurveIds {
    private CurveIds() {
    }

    public static final ASN1ObjectIdentifier CURVE_448 = EdECObjectIdentifiers.id_X448;
}
