/*
 * Static entry points for navigation destinations: J gives a destination followed by the graphs
 * that hold it, innermost first. Also kotlinx.coroutines entry points under the same short name:
 * joining two contexts (e0), stateIn (l0) and asStateFlow (h); T materializes a modifier for the
 * composer (Compose's materializeModifier).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class xw {
    private xw() {
    }

    public static List<v32> J(v32 destination) {
        ArrayList<v32> hierarchy = new ArrayList<>();
        for (v32 node = destination; node != null; node = node.X) {
            hierarchy.add(node);
        }
        return hierarchy;
    }

    public static CoroutineContext e0(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    public static <T> StateFlow<T> l0(Flow<? extends T> flow, CoroutineScope scope, SharingStarted started, T initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    public static <T> StateFlow<T> h(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }

    public static Modifier T(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
