/*
 * Static entry point into Compose UI's node-to-owner lookup, under the name the callers use.
 */
package unnamed;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.Owner;

public final class FocusHosts {
    private FocusHosts() {
    }

    public static Owner hostOf(DelegatableNode node) {
        return DelegatableNodeKt.requireOwner(node);
    }
}
