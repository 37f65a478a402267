/*
 * Holds a point blinded through FieldParams.blind with the params' prime, next to a non-private
 * KeyHolder built from the same params.
 */
package unnamed;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.math.ec.ECPoint;

public final class BlindedPointWrapper extends ECKeyParameters {
    public final ECPoint blinded;

    public BlindedPointWrapper(ECPoint point, ECDomainParameters params) {
        super(false, params);
        this.blinded = params.validatePublicPoint(point);
    }
}
