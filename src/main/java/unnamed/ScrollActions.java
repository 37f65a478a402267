/*
 * Compose's scroll-by-offset semantics action key.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScrollActions {
    private ScrollActions() {
    }

    public static final SemanticsPropertyKey<Function2<Offset, Continuation<? super Offset>, Object>> scrollByOffset = SemanticsActions.INSTANCE.getScrollByOffset();
}
