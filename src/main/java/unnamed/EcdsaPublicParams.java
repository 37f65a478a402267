/*
 * ECDSA public key parameters of a key packet: curve and point.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.ECDSAPublicBCPGKey;
import org.bouncycastle.math.ec.ECPoint;

/**
 * Holds an ECDSA key's curve OID and point, given as a BigInteger or an ECPoint, and turns them
 * into BouncyCastle's ECDSAPublicBCPGKey for the packet layer.
 */
public final class EcdsaPublicParams extends EcPublicParams {
    public EcdsaPublicParams(ASN1ObjectIdentifier curve, BigInteger point) {
        super(curve, point);
    }

    public EcdsaPublicParams(ASN1ObjectIdentifier curve, ECPoint point) {
        super(curve, point);
    }

    @Override
    public BCPGKey toBc(int algorithm) {
        try {
            return new ECDSAPublicBCPGKey(curve, point);
        } catch (IOException e) {
            // toBc declares no checked exception, so the IOException from the key constructor goes
            // through Sneaky.raise and is thrown from here.
            throw Sneaky.raise(e);
        }
    }
}
