/*
 * BouncyCastle's window-NAF helpers used by EC point multiplication.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.WNafPreCompInfo;
import org.bouncycastle.math.ec.WNafUtil;

public final class WnafUtils {
    private WnafUtils() {
    }

    /** WNafUtil's DEFAULT_WINDOW_SIZE_CUTOFFS (private in BouncyCastle), copied value for value. */
    public static final int[] wnafThresholds = {13, 41, 121, 337, 897, 2305};

    public static int clampWindowSize(int bits, int maxWidth, int[] windowSizeCutoffs) {
        return WNafUtil.getWindowSize(bits, windowSizeCutoffs, maxWidth);
    }

    public static WNafPreCompInfo getWnafPrecomp(ECPoint point, int minWidth) {
        return WNafUtil.precompute(point, minWidth, true);
    }

    public static byte[] wnafDigits(int width, BigInteger k) {
        return WNafUtil.generateWindowNaf(width, k);
    }
}
