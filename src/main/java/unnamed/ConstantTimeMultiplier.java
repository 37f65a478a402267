/*
 * Multiplies an elliptic-curve point by a scalar with signed fixed windows. The scalar is made
 * odd, recoded into odd signed digits, and combined with a table of odd multiples of p and their
 * negations, using width doublings and one addition per digit. The order comes from the field or
 * else from the curve; a missing or even order, or too large a scalar, is reported through
 * ErrorLog.n and gives null.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECLookupTable;
import org.bouncycastle.math.ec.ECPoint;

public final class ConstantTimeMultiplier extends CryptoMailSupport {
    public BigInteger order;

    @Override
    public ECPoint scalarMultiplyPoint(ECPoint p, BigInteger k) {
        ECCurve curve = p.getCurve();
        BigInteger n = order;
        if (n == null) {
            n = curve.getOrder();
        }

        if (n == null) {
            ErrorLog.n("constant-time multiplier requires a known group order");
            return null;
        }

        // With n odd, exactly one of k and k - n is odd, and the recoding below needs an odd
        // value.
        if (!n.testBit(0)) {
            ErrorLog.n("constant-time multiplier requires an odd group order");
            return null;
        }

        if (k.bitLength() > n.bitLength()) {
            ErrorLog.n("constant-time multiplier doesn't support scalars larger than the curve order");
            return null;
        }

        int width;
        int orderBits = n.bitLength();
        if (orderBits >= 384) {
            width = 6;
        } else if (orderBits >= 192) {
            width = 5;
        } else {
            width = 4;
        }

        int bits = n.bitLength();
        int digitBits = bits + 1;
        // Word count with room for one bit more than the order: 256 bits gives t = 9 words of 32
        // bits.
        int t = bits + 32 >>> 5;

        int[] s = Flows.toWords(t << 5, k);
        int[] ns = Flows.toWords(t << 5, n);

        int[] sSubN = new int[t];
        Flows.subtract(t, s, ns, sSubN);

        // Keep k or k - n, whichever of the two is odd
        int signFlag = -(s[0] & 1);
        for (int i = 0; i < t; ++i) {
            s[i] = s[i] & signFlag | sSubN[i] & ~signFlag;
        }

        // Recode the odd scalar into signed digits of the window width
        int digitCount = (digitBits + width - 1) / width;
        int[] digits = new int[digitCount];
        int windowMask = (1 << width + 1) - 1;
        int windowHalf = 1 << width;
        int last = digitCount - 1;
        for (int i = 0; i < last; i++) {
            // Each digit is the low width+1 bits minus 2^width, so it is odd. Subtracting it
            // clears the low width bits and sets bit width, so s stays odd after the shift. With
            // width 5 and low bits 37 the digit is 5.
            int negDigit = -(digits[i] = (s[0] & windowMask) - windowHalf);
            long carryHigh = negDigit >> 31 & 0xffffffffL;
            long sum = (s[0] & 0xffffffffL) + (negDigit & 0xffffffffL);
            s[0] = (int) sum;
            long carry = sum >>> 32;
            for (int j = 1; j < t; ++j) {
                long word = (s[j] & 0xffffffffL) + carryHigh + carry;
                s[j] = (int) word;
                carry = word >>> 32;
            }

            int writeIndex = t;
            int sShifted = s[t - 1] >> 31;
            while (--writeIndex >= 0) {
                int current = s[writeIndex];
                // Shifts right by width across the words; << -width shifts by 32 - width and
                // brings in the low bits of the next higher word.
                s[writeIndex] = current >>> width | sShifted << -width;
                sShifted = current;
            }
        }

        digits[last] = s[0];

        int tableShift = width - 1;
        int halfSize = 1 << tableShift;
        int tableSize = halfSize << 1;
        // The lower half holds p, 3p, 5p and so on, normalized, and the upper half holds their
        // negations, so every odd digit maps to one entry.
        ECPoint[] pointTable = new ECPoint[tableSize];
        pointTable[0] = p;
        if (halfSize > 1) {
            ECPoint doublePoint = p.twice();
            for (int i = 1; i < halfSize; i++) {
                pointTable[i] = pointTable[i - 1].add(doublePoint);
            }
        }

        curve.normalizeAll(pointTable, 0, halfSize, null);
        for (int i = 0; i < halfSize; ++i) {
            pointTable[halfSize + i] = pointTable[i].negate();
        }

        ECLookupTable table = curve.createCacheSafeLookupTable(pointTable, 0, tableSize);
        int top = digits[last];
        int sign = top >> 31;
        // The index is |d| >>> 1 with the sign bit moved to tableShift: with width 5, digit -5
        // gives 2 | 16 = 18, the entry for -5p.
        ECPoint r = table.lookup((top ^ sign) - sign >>> 1 | (sign & 1) << tableShift);

        for (int i = digitCount - 2; i >= 0; i--) {
            ECPoint doubled = r.timesPow2(width);
            int digit = digits[i];
            int digitSign = digit >> 31;
            r = doubled.add(table.lookup((digit ^ digitSign) - digitSign >>> 1 | (digitSign & 1) << tableShift));
        }

        return r;
    }
}
