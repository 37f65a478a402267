/*
 * Static entry points into Kotlin's Result createFailure and Compose's traverseDescendants, under
 * the name the callers use.
 */
package unnamed;

import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNodeKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class KotlinUtils {
    private KotlinUtils() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static <T extends TraversableNode> void traverseDescendants(T node,
            Function1<? super T, ? extends TraversableNode.Companion.TraverseDescendantsAction> block) {
        TraversableNodeKt.traverseDescendants(node, block);
    }
}
