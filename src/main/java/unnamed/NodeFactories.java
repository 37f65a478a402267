/*
 * Compose UI's layout-node constructor (ComposeUiNode.Constructor), under the field names the
 * callers use.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class NodeFactories {
    private NodeFactories() {
    }

    public static final Function0<ComposeUiNode> DEFAULT = ComposeUiNode.Companion.getConstructor();

    public static final Function0<ComposeUiNode> layoutNode = ComposeUiNode.Companion.getConstructor();
}
