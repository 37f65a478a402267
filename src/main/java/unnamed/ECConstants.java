/*
 * BouncyCastle's shared elliptic-curve BigInteger constants, under the names the callers use.
 */
package unnamed;

import java.math.BigInteger;


public final class ECConstants {
    private ECConstants() {
    }

    public static final BigInteger ZERO = org.bouncycastle.math.ec.ECConstants.ZERO;
    public static final BigInteger ONE = org.bouncycastle.math.ec.ECConstants.ONE;
}
