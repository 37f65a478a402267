/*
 * ECDH public key parameters as the session-key decryption reads them.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.math.ec.ECPoint;

public abstract class EcdhKeyData extends EcKeyParams {
    protected EcdhKeyData(ASN1ObjectIdentifier curve, BigInteger point) {
        super(curve, point);
    }

    protected EcdhKeyData(ASN1ObjectIdentifier curve, ECPoint point) {
        super(curve, point);
    }
}
