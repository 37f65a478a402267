/*
 * ECDH public key parameters of a key packet: curve, point, and the KDF hash and key-wrap
 * algorithms (set later when built from a point alone).
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.ECDHPublicBCPGKey;
import org.bouncycastle.math.ec.ECPoint;

public final class EcdhPublicParams extends EcdhKeyData {
    public EcdhPublicParams(ASN1ObjectIdentifier curve, BigInteger point, int hashAlgorithm, int symmetricAlgorithm) {
        super(curve, point);
        this.hashAlgorithm = (byte) hashAlgorithm;
        this.symmetricAlgorithm = (byte) symmetricAlgorithm;
    }

    public EcdhPublicParams(ASN1ObjectIdentifier curve, ECPoint point) {
        super(curve, point);
    }

    @Override
    public BCPGKey toBc(int algorithm) {
        return new ECDHPublicBCPGKey(curve, point, hashAlgorithm, symmetricAlgorithm);
    }
}
