/*
 * Legacy EdDSA (algorithm 22) public key parameters: curve OID and the prefixed point.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.EdDSAPublicBCPGKey;

public final class LegacyEdDsaPublicParams extends EcPublicParams {
    public LegacyEdDsaPublicParams(ASN1ObjectIdentifier curve, BigInteger point) {
        super(curve, point);
    }

    @Override
    public BCPGKey toBc(int algorithm) {
        return new EdDSAPublicBCPGKey(curve, point);
    }
}
