/*
 * Float equality as Compose's Dp value class compares it (Float.compare == 0).
 */
package unnamed;

public final class FloatCompare {
    private FloatCompare() {
    }

    public static boolean equal(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
