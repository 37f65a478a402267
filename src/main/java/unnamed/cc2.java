/*
 * Static entry points into Compose runtime's updateChangedFlags and snapshotFlow, under the names
 * the callers use.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class cc2 {
    private cc2() {
    }

    public static int T(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static <T> Flow<T> L(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }
}
