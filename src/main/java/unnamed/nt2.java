/*
 * Shutdown bookkeeping of a recomposer: the lock (c), the cause it was closed with (e) and its
 * state flow (u).
 */
package unnamed;

import androidx.compose.runtime.Recomposer;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class nt2 {
    public final Object c = new Object();
    public Throwable e;
    public final MutableStateFlow u = StateFlowKt.MutableStateFlow(Recomposer.State.Inactive);
}
