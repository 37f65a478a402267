/*
 * Static entry points into the coroutines exception handler and a node's composition locals,
 * under the names the callers use.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class ContextKt {
    private ContextKt() {
    }

    public static void handleException(CoroutineContext context, Throwable cause) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, cause);
    }

    public static void handleCoroutineException(CoroutineContext context, Throwable cause) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, cause);
    }

    /** The value of a composition local where the modifier node sits (currentValueOf). */
    public static Object resolve(CompositionLocalConsumerModifierNode node, CompositionLocal local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    /** The conversation icon of the empty conversation view. */
    public static androidx.compose.ui.graphics.vector.ImageVector conversationIcon() {
        return PieceIcons.conversation();
    }
}
