/*
 * Compose's page-scroll semantics action keys, under the names the callers use.
 */
package unnamed;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import kotlin.jvm.functions.Function0;

/**
 * Holds four page-scroll keys, each read once from Compose's SemanticsActions singleton when this
 * class loads. The action under each key wraps a no-argument lambda, and by Compose's convention
 * that lambda returns true when it handled the scroll.
 */
public final class SemanticsActions {
    /**
     * The private constructor keeps this class from being instantiated, so only its static keys
     * are used.
     */
    private SemanticsActions() {
    }

    public static final SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> PAGE_UP = androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getPageUp();

    public static final SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> PAGE_DOWN = androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getPageDown();

    public static final SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> PAGE_LEFT = androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getPageLeft();

    public static final SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> PAGE_RIGHT = androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getPageRight();
}
