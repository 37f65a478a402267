/*
 * ECDH public key parameters with their key derivation settings: the KDF hash algorithm and the
 * symmetric algorithm that wraps session keys.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.math.ec.ECPoint;

public abstract class EcKeyParams extends EcPublicParams {
    public byte hashAlgorithm;
    public byte symmetricAlgorithm;
    public int kdfVersion = 1;

    protected EcKeyParams(ASN1ObjectIdentifier curve, BigInteger point) {
        super(curve, point);
    }

    protected EcKeyParams(ASN1ObjectIdentifier curve, ECPoint point) {
        super(curve, point);
    }
}
