/*
 * BouncyCastle's TeleTrusT (brainpool) named curves by OID.
 */
package unnamed;

import java.util.Map;

import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;

public final class CurveRegistry {
    private CurveRegistry() {
    }

    public static final Map byOid = new NamedCurveTable(TeleTrusTNamedCurves::getByOID);
}
