/*
 * Element of the binary field of 113-bit polynomials, stored as two 64-bit words in x, with word 0
 * holding the low bits. Addition is XOR, so subtract, negate and the minus-product form reuse the
 * plus forms. Products and squares go through a double-length buffer in BinaryFieldOps or Helpers
 * and are reduced back to two words. invert and halfTrace build on these squares and products. No
 * operation changes x; each one returns a new element or this.
 */
package unnamed;

import java.math.BigInteger;

public final class SecT113FieldElement extends BinaryFieldElement {
    public final long[] x;

    public SecT113FieldElement(long[] jArr) {
        super((byte) 8);
        this.x = jArr;
    }

    @Override
    public final FieldElement add(FieldElement fieldElement) {
        long[] jArr = ((SecT113FieldElement) fieldElement).x;
        long[] jArr2 = this.x;
        // Field addition is a carry-free XOR per word; e.g. {0b101, 0} + {0b110, 0} gives {0b011,
        // 0}.
        return new SecT113FieldElement(new long[]{jArr2[0] ^ jArr[0], jArr2[1] ^ jArr[1]});
    }

    @Override
    public final FieldElement addOne() {
        long[] jArr = this.x;
        return new SecT113FieldElement(new long[]{jArr[0] ^ 1, jArr[1]});
    }

    @Override
    public final int getBitValue() {
        return ((int) this.x[0]) & 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        // Word 1 goes to bytes 0-7 and word 0 to bytes 8-15, which is the big-endian order
        // BigInteger(1, bytes) reads. Zero words are skipped because the array already starts
        // zeroed.
        byte[] bytes = new byte[16];
        for (int i = 0; i < 2; i++) {
            long word = this.x[i];
            if (word != 0) {
                BinaryFieldOps.putLong((1 - i) << 3, word, bytes);
            }
        }
        return new BigInteger(1, bytes);
    }

    @Override
    public final int hashCode() {
        return KeyBytes.hashOf(this.x, 2) ^ 0x1b971;
    }

    @Override
    public final FieldElement squarePlusProduct(FieldElement fieldElement, FieldElement fieldElement2) {
        long[] jArr = ((SecT113FieldElement) fieldElement).x;
        long[] jArr2 = ((SecT113FieldElement) fieldElement2).x;
        long[] createExt = new long[4];
        long[] squared = new long[4];
        Helpers.squareExpanded(2, this.x, squared);
        BinaryFieldOps.addExt(createExt, squared, createExt);
        long[] product = new long[8];
        BinaryFieldOps.multiplyExt(jArr, jArr2, product);
        BinaryFieldOps.addExt(createExt, product, createExt);
        long[] create = new long[2];
        BinaryFieldOps.reduce(createExt, create);
        return new SecT113FieldElement(create);
    }

    @Override
    public final boolean testBitZero() {
        return (this.x[0] & 1) != 0;
    }

    @Override
    public final FieldElement sqrt() {
        long[] jArr = this.x;
        // unshuffle splits a word into its even-indexed bits (low 32) and odd-indexed bits (high
        // 32). The even bits form the first part of the root directly. The odd-bit value high is
        // multiplied by x^57 + x^5, which acts as sqrt(x) in this field, and the second word takes
        // the bits shifted past bit 63.
        long even = Helpers.unshuffle(jArr[0]);
        long odd = Helpers.unshuffle(jArr[1]);
        long high = (even >>> 32) | (odd & ~0xffffffffL);
        return new SecT113FieldElement(new long[]{((0xffffffffL & even) | (odd << 32)) ^ (high << 57) ^ (high << 5), (high >>> 7) ^ (high >>> 59)});
    }

    @Override
    public final boolean isOne() {
        long[] jArr = this.x;
        return jArr[0] == 1 && jArr[1] == 0;
    }

    @Override
    public final FieldElement multiply(FieldElement fieldElement) {
        long[] create = new long[2];
        BinaryFieldOps.multiply(this.x, ((SecT113FieldElement) fieldElement).x, create);
        return new SecT113FieldElement(create);
    }

    @Override
    public final FieldElement subtract(FieldElement fieldElement) {
        return add(fieldElement);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecT113FieldElement)) {
            return false;
        }
        long[] jArr2 = ((SecT113FieldElement) obj).x;
        long[] jArr3 = this.x;
        for (int i = 1; i >= 0; i--) {
            if (jArr3[i] != jArr2[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final FieldElement multiplyMinusProduct(FieldElement fieldElement, FieldElement fieldElement2, FieldElement fieldElement3) {
        // In characteristic two, subtraction equals addition, so the minus-product form is the
        // same sum of products.
        return multiplyPlusProduct(fieldElement, fieldElement2, fieldElement3);
    }

    @Override
    public final FieldElement invert() {
        long[] inverse = new long[2];
        // The loop only looks for a non-zero word. The first one found runs the full inversion
        // once and returns.
        for (int i = 0; i < 2; i++) {
            long[] jArr2 = this.x;
            if (jArr2[i] != 0) {
                long[] create = new long[2];
                long[] create2 = new long[2];
                long[] ext = new long[4];
                // Addition chain toward a^(2^113 - 2), which is the inverse because a^(2^113 - 1)
                // = 1. Squaring and multiplying by a gives a^3 = a^(2^2 - 1), then a^(2^3 - 1).
                // squareN(3) plus a multiply gives 2^6 - 1 ones, and one more square-and-multiply
                // gives 2^7 - 1. Doubling then reaches 14, 28, 56 and 112 ones.
                Helpers.squareExpanded(2, jArr2, ext);
                BinaryFieldOps.reduce(ext, create);
                BinaryFieldOps.multiply(create, jArr2, create);
                long[] ext2 = new long[4];
                Helpers.squareExpanded(2, create, ext2);
                BinaryFieldOps.reduce(ext2, create);
                BinaryFieldOps.multiply(create, jArr2, create);
                BinaryFieldOps.squareN(3, create, create2);
                BinaryFieldOps.multiply(create2, create, create2);
                long[] ext3 = new long[4];
                Helpers.squareExpanded(2, create2, ext3);
                BinaryFieldOps.reduce(ext3, create2);
                BinaryFieldOps.multiply(create2, jArr2, create2);
                BinaryFieldOps.squareN(7, create2, create);
                BinaryFieldOps.multiply(create, create2, create);
                BinaryFieldOps.squareN(14, create, create2);
                BinaryFieldOps.multiply(create2, create, create2);
                BinaryFieldOps.squareN(28, create2, create);
                BinaryFieldOps.multiply(create, create2, create);
                BinaryFieldOps.squareN(56, create, create2);
                BinaryFieldOps.multiply(create2, create, create2);
                long[] ext4 = new long[4];
                // A final squaring turns a^(2^112 - 1) into a^(2^113 - 2).
                Helpers.squareExpanded(2, create2, ext4);
                BinaryFieldOps.reduce(ext4, inverse);
                return new SecT113FieldElement(inverse);
            }
        }
        // zero has no inverse
        Logger3.fail();
        return null;
    }

    @Override
    public final FieldElement halfTrace() {
        long[] jArr = new long[2];
        long[] create = new long[4];
        long[] jArr2 = this.x;
        jArr[0] = jArr2[0];
        jArr[1] = jArr2[1];
        // Runs for i = 1, 3, ..., 111, that is 56 times. Each pass squares twice and adds the
        // input, so the result is the sum of x^(4^j) for j = 0 to 56.
        for (int i = 1; i < 113; i += 2) {
            Helpers.squareExpanded(2, jArr, create);
            BinaryFieldOps.reduce(create, jArr);
            Helpers.squareExpanded(2, jArr, create);
            BinaryFieldOps.reduce(create, jArr);
            jArr[0] = jArr[0] ^ jArr2[0];
            jArr[1] = jArr[1] ^ jArr2[1];
        }
        return new SecT113FieldElement(jArr);
    }

    @Override
    public final FieldElement multiplyPlusProduct(FieldElement fieldElement, FieldElement fieldElement2, FieldElement fieldElement3) {
        long[] jArr = ((SecT113FieldElement) fieldElement).x;
        long[] jArr2 = ((SecT113FieldElement) fieldElement2).x;
        long[] jArr3 = ((SecT113FieldElement) fieldElement3).x;
        long[] createExt = new long[4];
        long[] product = new long[8];
        BinaryFieldOps.multiplyExt(this.x, jArr, product);
        BinaryFieldOps.addExt(createExt, product, createExt);
        long[] product2 = new long[8];
        BinaryFieldOps.multiplyExt(jArr2, jArr3, product2);
        BinaryFieldOps.addExt(createExt, product2, createExt);
        long[] create = new long[2];
        BinaryFieldOps.reduce(createExt, create);
        return new SecT113FieldElement(create);
    }

    @Override
    public final FieldElement divide(FieldElement fieldElement) {
        // Division is multiplication by the divisor's inverse, so dividing by zero reaches the
        // failure path in invert.
        return multiply(fieldElement.invert());
    }

    @Override
    public final FieldElement square() {
        long[] create = new long[2];
        long[] createExt = new long[4];
        Helpers.squareExpanded(2, this.x, createExt);
        BinaryFieldOps.reduce(createExt, create);
        return new SecT113FieldElement(create);
    }

    @Override
    public final boolean isZero() {
        for (int i = 0; i < 2; i++) {
            if (this.x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final FieldElement squarePow(int i) {
        // A count of zero or less returns this element unchanged. Otherwise squareN squares i
        // times; e.g. i = 3 gives x^8.
        if (i < 1) {
            return this;
        }
        long[] create = new long[2];
        BinaryFieldOps.squareN(i, this.x, create);
        return new SecT113FieldElement(create);
    }

    @Override
    public final FieldElement negate() {
        return this;
    }

    public SecT113FieldElement(BigInteger bigInteger) {
        super((byte) 8);
        // Accepts only non-null values from 0 to 2^113 - 1. A negative value, or one with
        // bitLength 114 or more, is rejected before conversion.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 113) {
            Preconditions.illegalArgument("x value invalid for SecT113FieldElement");
            throw null;
        }
        this.x = Flows.fromBigInteger(113, bigInteger);
    }
}
