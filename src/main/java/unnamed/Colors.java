/*
 * A set of 43 colours (packed Compose colour values) built the way the Compose compiler calls a
 * constructor with defaults: the colours, then two masks whose set bits (bit i of the first mask
 * for colour i < 32, bit i - 32 of the second for the rest) mean "not given", which leaves that
 * colour unspecified.
 */
package unnamed;

import java.util.Arrays;

public final class Colors {
    private static final int COUNT = 43;
    private final long[] colors;

    private Colors(long[] colors) {
        this.colors = colors;
    }

    /** values: the 43 colours followed by the two masks. */
    public static Colors create(long... values) {
        long[] colors = Arrays.copyOf(values, COUNT);
        int mask0 = (int) values[COUNT];
        int mask1 = (int) values[COUNT + 1];
        for (int i = 0; i < COUNT; i++) {
            boolean unset = i < 32 ? (mask0 & (1 << i)) != 0 : (mask1 & (1 << (i - 32))) != 0;
            if (unset) {
                colors[i] = ColorValues.DEFAULT;
            }
        }
        return new Colors(colors);
    }

    /** The packed colour at index. */
    public long get(int index) {
        return colors[index];
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Colors && Arrays.equals(colors, ((Colors) other).colors);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(colors);
    }
}
