/*
 * BouncyCastle's GM/T named curves by OID.
 */
package unnamed;

import java.util.Map;

import org.bouncycastle.asn1.gm.GMNamedCurves;

public final class CurveList {
    private CurveList() {
    }

    public static final Map byOid = new NamedCurveTable(GMNamedCurves::getByOID);
}
