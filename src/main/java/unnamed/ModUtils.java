/*
 * BouncyCastle BigInteger constants and helpers (BigIntegers modular inverses, unsigned byte
 * conversion, small-factor test) under the name the callers use.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.util.BigIntegers;

public final class ModUtils {
    private ModUtils() {
    }

    public static final BigInteger ZERO = BigIntegers.ZERO;

    public static final BigInteger TWO = BigIntegers.TWO;

    public static final BigInteger THREE = BigInteger.valueOf(3L);

    /**
     * combine, crtCoefficient and mod all return the inverse of x modulo m by the constant-time
     * routine, which needs an odd m and an x coprime to it; e.g. m = 7, x = 3 gives 5, since 3 * 5
     * = 15 = 2 * 7 + 1.
     */
    public static BigInteger combine(BigInteger m, BigInteger x) {
        return BigIntegers.modOddInverse(m, x);
    }

    public static BigInteger crtCoefficient(BigInteger m, BigInteger x) {
        return BigIntegers.modOddInverse(m, x);
    }

    public static BigInteger mod(BigInteger m, BigInteger x) {
        return BigIntegers.modOddInverse(m, x);
    }

    /**
     * Same inverse by the variable-time routine, so its running time can depend on the inputs.
     */
    public static BigInteger inverse(BigInteger m, BigInteger x) {
        return BigIntegers.modOddInverseVar(m, x);
    }

    public static BigInteger modInverse(BigInteger m, BigInteger x) {
        return BigIntegers.modOddInverseVar(m, x);
    }

    /**
     * Writes value big-endian into buf[off, off + len), left-padded with zero bytes.
     */
    public static void copyTo(BigInteger value, byte[] buf, int off, int len) {
        BigIntegers.asUnsignedByteArray(value, buf, off, len);
    }

    public static byte[] toFixedBytes(int length, BigInteger value) {
        return BigIntegers.asUnsignedByteArray(length, value);
    }

    public static boolean hasSmallFactor(BigInteger candidate) {
        return BigIntegers.hasAnySmallFactors(candidate);
    }
}
