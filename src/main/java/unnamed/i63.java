/*
 * Compose's content-description semantics setter, under the short name the callers use; a is the
 * (unused) delegated-properties table the compiled semantics blocks load.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.reflect.KProperty;

public final class i63 {
    private i63() {
    }

    public static void c(SemanticsPropertyReceiver receiver, String contentDescription) {
        SemanticsPropertiesKt.setContentDescription(receiver, contentDescription);
    }

    // The delegated semantics properties table the compiled semantics blocks load; nothing here reads it.
    public static final KProperty[] a = new KProperty[0];
}
