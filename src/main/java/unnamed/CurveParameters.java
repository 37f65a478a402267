/*
 * The domain parameters of a named elliptic curve (BouncyCastle's X9ECParameters), as the curve
 * tables return them.
 */
package unnamed;

import org.bouncycastle.asn1.x9.X9ECParameters;

public final class CurveParameters extends X9ECParameters {
    public CurveParameters(X9ECParameters parameters) {
        super(parameters.getCurve(), parameters.getBaseEntry(), parameters.getN(), parameters.getH(), parameters.getSeed());
    }
}
