/*
 * BouncyCastle's NIST named curves by OID.
 */
package unnamed;

import java.util.Map;

import org.bouncycastle.asn1.nist.NISTNamedCurves;

public final class CurveIndex {
    private CurveIndex() {
    }

    public static final Map byOid = new NamedCurveTable(NISTNamedCurves::getByOID);
}
