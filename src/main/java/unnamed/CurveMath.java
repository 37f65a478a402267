/*
 * Static entry point into BouncyCastle's fixed-point comb size (the curve order's bit length),
 * under the name the callers use.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.FixedPointUtil;

public final class CurveMath {
    private CurveMath() {
    }

    public static int bitLength(ECCurve curve) {
        return FixedPointUtil.getCombSize(curve);
    }
}
