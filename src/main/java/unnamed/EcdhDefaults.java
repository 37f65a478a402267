/*
 * The default ECDH key derivation settings per curve (as BouncyCastle's key converter picks
 * them): SHA-256 with AES-128 for 256-bit curves and Curve25519, SHA-384 with AES-192 for 384-bit
 * curves, SHA-512 with AES-256 for larger curves and Curve448.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptlib.CryptlibObjectIdentifiers;
import org.bouncycastle.asn1.edec.EdECObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTNamedCurves;
import org.bouncycastle.asn1.teletrust.TeleTrusTObjectIdentifiers;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;

public final class EcdhDefaults {
    private EcdhDefaults() {
    }

    public static KdfParameters kdfParametersFor(ASN1ObjectIdentifier curve) {
        if (curve.equals(CryptlibObjectIdentifiers.curvey25519) || curve.equals(EdECObjectIdentifiers.id_X25519)) {
            return new KdfParameters(8, 7);
        }
        if (curve.equals(EdECObjectIdentifiers.id_X448)) {
            return new KdfParameters(10, 9);
        }
        if (curve.equals(TeleTrusTObjectIdentifiers.brainpoolP512r1)) {
            return new KdfParameters(10, 9);
        }
        X9ECParameters parameters = ECNamedCurveTable.getByOID(curve);
        int bits = parameters != null ? parameters.getCurve().getFieldSize() : 256;
        if (bits <= 256) {
            return new KdfParameters(8, 7);
        }
        if (bits <= 384) {
            return new KdfParameters(9, 8);
        }
        return new KdfParameters(10, 9);
    }
}
