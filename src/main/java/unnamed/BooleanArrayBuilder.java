/*
 * Boolean array with a live count, grown by GrowableArray.increment through ensureCapacity.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuilder extends GrowableArray {

    public boolean[] bits;
    public int count;

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        boolean[] bits = this.bits;
        if (bits.length < minCapacity) {
            int oldSize = bits.length;
            // Grows to the larger of twice the length and the request: length 8 asking for 9 gives
            // 16, and asking for 20 gives 20. A zero-length array doubles to 0, so the request is
            // used instead.
            int newSize = oldSize << 1;
            this.bits = Arrays.copyOf(bits, minCapacity < newSize ? newSize : minCapacity);
        }
    }

    @Override
    public final Object toArray() {
        // Trims the copy to count, dropping unused capacity.
        return Arrays.copyOf(bits, count);
    }
}
