/*
 * Static entry points into library functions, under the name the callers use.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SelectionOps {
    private SelectionOps() {
    }

    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** Compose's Updater.set, with the node setter first (UiKit.setNodeValue). */
    public static void set(Function2 setter, Composer composer, Object value) {
        UiKit.setNodeValue(setter, composer, value);
    }

    /** The step after a layout node's key hash in newer Compose UI; none in ui 1.7.7 (UiKit.applyCompositeKey). */
    public static void applyPending(Composer composer) {
        UiKit.applyCompositeKey(composer);
    }

    /** The send icon of the editor's pieces. */
    public static androidx.compose.ui.graphics.vector.ImageVector sendIcon() {
        return PieceIcons.send();
    }

    /** The share icon of the pieces. */
    public static androidx.compose.ui.graphics.vector.ImageVector shareIcon() {
        return PieceIcons.share();
    }
}
