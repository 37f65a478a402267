/*
 * Static entry point into Compose UI's currentValueOf (a composition local's value where the
 * modifier node sits), under the name the callers use.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

public final class NodeLocals {
    private NodeLocals() {
    }

    public static <T> T current(CompositionLocalConsumerModifierNode node, CompositionLocal<T> local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    /** current under the name ContinuationDispatcher uses. */
    public static <T> T readLocal(CompositionLocalConsumerModifierNode node, CompositionLocal<T> local) {
        return current(node, local);
    }
}
