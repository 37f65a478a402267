/*
 * Compose's rememberSaveable for a caller that passes its composer itself, under the name the
 * callers use.
 */
package unnamed;

public final class sb2 {
    private sb2() {
    }

    /** rememberSaveable(inputs) { init() }. */
    public static Object W(Object[] inputs, kotlin.jvm.functions.Function0 init, androidx.compose.runtime.Composer composer, int changed) {
        return NotifyParts.rememberSaveableValue(inputs, init, composer, 0);
    }
}
