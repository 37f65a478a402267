/*
 * Static entry points into Compose UI's node lookup and Kotlin's KClass-to-Class mapping, under the
 * name the callers use.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class NodeUtils {
    private NodeUtils() {
    }

    public static LayoutNode nodeOf(DelegatableNode node) {
        return DelegatableNodeKt.requireLayoutNode(node);
    }

    public static <T> Class<T> javaClass(KClass<T> type) {
        return JvmClassMappingKt.getJavaClass(type);
    }

    /** The layout coordinates of a global-position-aware node (the kind argument names that node kind). */
    public static LayoutCoordinates coordinatorOf(NodeObserver node, int kind) {
        return DelegatableNodeKt.requireLayoutCoordinates((DelegatableNode) node);
    }

    /** Takes the last node off the vector, or null when there is none. */
    public static Iterator2 pop(NodeVector nodes) {
        return nodes == null || nodes.size == 0 ? null : (Iterator2) nodes.removeLast();
    }
}
