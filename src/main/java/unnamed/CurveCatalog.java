/*
 * BouncyCastle's X9.62 named curves by OID.
 */
package unnamed;

import java.util.Map;

import org.bouncycastle.asn1.x9.X962NamedCurves;

public final class CurveCatalog {
    private CurveCatalog() {
    }

    public static final Map byOid = new NamedCurveTable(X962NamedCurves::getByOID);
}
