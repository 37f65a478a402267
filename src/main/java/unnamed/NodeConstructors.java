/*
 * Compose UI's layout-node factory (ComposeUiNode.Constructor).
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class NodeConstructors {
    private NodeConstructors() {
    }

    /**
     * Read once at class load from ComposeUiNode.Companion; each invoke creates a new layout node.
     */
    public static final Function0<ComposeUiNode> layoutNode = ComposeUiNode.Companion.getConstructor();
}
