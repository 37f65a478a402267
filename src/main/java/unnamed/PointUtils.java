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
}
