/*
 * Static entry points into BouncyCastle's EC algorithms and fixed-point utilities, and into
 * Lifecycle's saved-state handle attachment, under the names the callers use.
 */
package unnamed;

import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistry;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointPreCompInfo;
import org.bouncycastle.math.ec.FixedPointUtil;

public final class PointUtils {
    private PointUtils() {
    }

    public static void attachIfNeeded(ViewModel viewModel, SavedStateRegistry registry, Lifecycle lifecycle) {
        LegacySavedStateHandleController.attachHandleIfNeeded(viewModel, registry, lifecycle);
    }

    public static ECPoint multiplyPoint(ECPoint point, BigInteger k) {
        return ECAlgorithms.referenceMultiply(point, k);
    }

    public static int orderBits(ECCurve curve) {
        return FixedPointUtil.getCombSize(curve);
    }

    public static FixedPointPreCompInfo getCombInfo(ECPoint point) {
        return FixedPointUtil.precompute(point);
    }

    /** Throws when a computed point is not on its curve (ECAlgorithms.validatePoint). */
    public static void checkPoint(ECPoint point) {
        ECAlgorithms.validatePoint(point);
    }

    /**
     * k*P + l*Q by Shamir's trick over wNAF digits: the precomputed odd multiples of P and Q (and
     * their negations) and the two digit strings, scanned from the top digit.
     */
    public static ECPoint multiplyWithWnaf(ECPoint[] preCompP, ECPoint[] preCompNegP, byte[] wnafP, ECPoint[] preCompQ, ECPoint[] preCompNegQ, byte[] wnafQ) {
        int len = Math.max(wnafP.length, wnafQ.length);
        ECPoint infinity = preCompP[0].getCurve().getInfinity();
        ECPoint result = infinity;
        int zeroes = 0;
        for (int i = len - 1; i >= 0; --i) {
            int wiP = i < wnafP.length ? wnafP[i] : 0;
            int wiQ = i < wnafQ.length ? wnafQ[i] : 0;
            if ((wiP | wiQ) == 0) {
                ++zeroes;
                continue;
            }
            ECPoint r = infinity;
            if (wiP != 0) {
                r = r.add((wiP < 0 ? preCompNegP : preCompP)[Math.abs(wiP) >>> 1]);
            }
            if (wiQ != 0) {
                r = r.add((wiQ < 0 ? preCompNegQ : preCompQ)[Math.abs(wiQ) >>> 1]);
            }
            if (zeroes > 0) {
                result = result.timesPow2(zeroes);
                zeroes = 0;
            }
            result = result.twicePlus(r);
        }
        if (zeroes > 0) {
            result = result.timesPow2(zeroes);
        }
        return result;
    }
}
