/*
 * Small integer constants of elliptic-curve arithmetic.
 */
package unnamed;

import java.math.BigInteger;

public final class SecpConstants {
    private SecpConstants() {
    }

    public static final BigInteger ONE = BigInteger.ONE;
}
