/*
 * Wraps an int whose 32 bits are read as an unsigned value for ordering and printing. Equality and
 * hashing use the raw bits.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
    public int value;

    @Override
    public final int compareTo(Object o) {
        // Flipping the sign bit lets a signed comparison order the values as unsigned.
        int signBit = 0x80000000;
        // For example, −1 (0xFFFFFFFF) becomes 0x7FFFFFFF and sorts above 1, which becomes
        // 0x80000001.
        int unsignedThis = this.value ^ signBit;
        int unsignedOther = ((UnsignedInt) o).value ^ signBit;
        return ListUtils.compareInts(unsignedThis, unsignedOther);
    }

    @Override
    public final boolean equals(Object o) {
        int thisVal = this.value;
        if (o instanceof UnsignedInt && thisVal == ((UnsignedInt) o).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Widening to long and masking off the sign extension prints −1 as 4294967295.
        long mask = 0xFFFFFFFFL;
        return String.valueOf(this.value & mask);
    }
}
