/*
 * Material 3's minimum size of an interactive component, in dp, as a plain float.
 */
package unnamed;

public final class FloatDefaults {
    private FloatDefaults() {
    }

    public static final float VALUE = 48.0F;
}
