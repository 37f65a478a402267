/*
 * Immutable holder of four long values, with field-by-field equality and a hash built from all
 * four.
 */
package unnamed;

public final class LongQuadruple {
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final long fourthValue;

    public LongQuadruple(long first, long second, long third, long fourth) {
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
        this.fourthValue = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other == null || !(other instanceof LongQuadruple)) {
                return false;
            }
            LongQuadruple that = (LongQuadruple) other;
            int marker = rx.h;
            // Fields are compared in order through vs3.a, stopping at the first mismatch; the same
            // reference skips all checks.
            if (!vs3.a(this.firstValue, that.firstValue)) {
                return false;
            }
            if (!vs3.a(this.secondValue, that.secondValue)) {
                return false;
            }
            if (!vs3.a(this.thirdValue, that.thirdValue)) {
                return false;
            }
            if (!vs3.a(this.fourthValue, that.fourthValue)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int marker = rx.h;
        // Starts from the first field's hash times 31, folds in the second and third through dh1.d
        // with 31, then adds the fourth field's hash without another multiply.
        return Long.hashCode(this.fourthValue) + dh1.d(dh1.d(Long.hashCode(this.firstValue) * 31, 31, this.secondValue), 31, this.thirdValue);
    }
}
