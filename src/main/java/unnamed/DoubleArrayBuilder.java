/*
 * Holds doubles in an array that grows on demand, with count marking how many slots are used;
 * toArray returns a copy trimmed to count.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayBuilder extends GrowableArray {
    public int count;
    public double[] values;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.values, this.count);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        double[] current = this.values;
        if (current.length < minCapacity) {
            // Grows to double the length or to minCapacity, whichever is larger: length 8 with min
            // 10 gives 16, and with min 20 gives 20. A zero length always takes minCapacity.
            int newSize = current.length * 2;
            double[] grown;
            if (minCapacity < newSize) {
                grown = Arrays.copyOf(current, newSize);
            } else {
                grown = Arrays.copyOf(current, minCapacity);
            }

            this.values = grown;
        }

    }

    @Override
    public final int size() {
        return this.count;
    }
}
