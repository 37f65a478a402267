/*
 * Elliptic-curve public key parameters: ECDH, ECDSA or legacy EdDSA.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.math.ec.ECPoint;

public abstract class EcPublicParams extends EcKey {
    protected EcPublicParams(ASN1ObjectIdentifier curve, BigInteger point) {
        super(curve, point);
    }

    protected EcPublicParams(ASN1ObjectIdentifier curve, ECPoint point) {
        super(curve, point);
    }
}
