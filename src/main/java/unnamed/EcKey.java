/*
 * Base of the elliptic-curve public key parameters: the curve OID and the encoded point as an
 * MPI value. The OID is readable as curveOid, curve and curveId.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.math.ec.ECPoint;

public abstract class EcKey extends PublicKeyMaterial {
    public final ASN1ObjectIdentifier curveOid;
    public final ASN1ObjectIdentifier curve;
    public final ASN1ObjectIdentifier curveId;
    public final BigInteger point;

    protected EcKey(ASN1ObjectIdentifier curve, BigInteger point) {
        this.curveOid = curve;
        this.curve = curve;
        this.curveId = curve;
        this.point = point;
    }

    protected EcKey(ASN1ObjectIdentifier curve, ECPoint point) {
        this(curve, new BigInteger(1, point.getEncoded(false)));
    }
}
