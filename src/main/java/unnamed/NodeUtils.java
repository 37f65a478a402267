/*
 * Static entry points into Compose UI's node lookup and Kotlin's KClass-to-Class mapping, under the
 * name the callers use.
 */
package unnamed;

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
}
