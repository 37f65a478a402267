/*
 * kotlinx.coroutines' cold flow builder, which Room's observable queries are built on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.WarningKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconsAndFlows {
    private IconsAndFlows() {
    }

    /**
     * Builds a cold flow: block runs again for each collect call, on the collecting coroutine, and
     * emits values through the collector it is given.
     */
    public static <T> Flow<T> callbackFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ?> block) {
        return FlowKt.flow(block);
    }

    /**
     * The Material outlined Warning icon, read from the shared Icons.Outlined holder.
     */
    public static ImageVector warningIcon() {
        return WarningKt.getWarning(Icons.Outlined.INSTANCE);
    }
}
