/*
 * Static entry point into Compose UI's SemanticsNode factory for a layout node, under the short
 * name the callers use.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsNodeKt;

public final class dc2 {
    private dc2() {
    }

    public static SemanticsNode a(LayoutNode layoutNode, boolean mergingEnabled) {
        return SemanticsNodeKt.SemanticsNode(layoutNode, mergingEnabled);
    }
}
