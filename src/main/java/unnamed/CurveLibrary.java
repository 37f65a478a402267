/*
 * BouncyCastle's ANSSI named curves by OID.
 */
package unnamed;

import java.util.Map;

import org.bouncycastle.asn1.anssi.ANSSINamedCurves;

public final class CurveLibrary {
    private CurveLibrary() {
    }

    public static final Map byOid = new NamedCurveTable(ANSSINamedCurves::getByOID);
}
