/*
 * Compose UI's OnClick (b) and OnLongClick (c) semantics action keys, under the short name the
 * callers use.
 */
package unnamed;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.jvm.functions.Function0;

public final class w53 {
    private w53() {
    }

    public static final SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> b = SemanticsActions.INSTANCE.getOnClick();

    public static final SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> c = SemanticsActions.INSTANCE.getOnLongClick();
}
