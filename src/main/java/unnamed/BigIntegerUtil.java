/*
 * The largest value an OpenPGP multiprecision integer can hold: 2^65535 - 1 (its bit count must
 * fit in two bytes).
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerUtil {
    private BigIntegerUtil() {
    }

    public static final BigInteger CONSTANT = BigInteger.ONE.shiftLeft(65535).subtract(BigInteger.ONE);
}
