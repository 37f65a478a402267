/*
 * Equality steps the compiler emits for value-class and data-class fields: Float.compare for
 * floats, plain equality for packed longs (TextUnitType.equals).
 */
package unnamed;

public final class FloatUtils {
    private FloatUtils() {
    }

    public static boolean approxEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
