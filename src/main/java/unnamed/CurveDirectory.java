/*
 * BouncyCastle's SEC 2 named curves by OID.
 */
package unnamed;

import java.util.Map;

import org.bouncycastle.asn1.sec.SECNamedCurves;

public final class CurveDirectory {
    private CurveDirectory() {
    }

    public static final Map byOid = new NamedCurveTable(SECNamedCurves::getByOID);
}
