/*
 * BouncyCastle's ECConstants.ONE, under the name the callers use.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECConstants;

public final class CurveConstants {
    private CurveConstants() {
    }

    public static final BigInteger ONE = ECConstants.ONE;
}
