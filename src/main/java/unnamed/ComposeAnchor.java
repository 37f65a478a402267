/*
 * The constructor of Compose UI's layout nodes, under the name the callers use. An instance is a
 * layout node as the merged library code reads it: link holds its measure and lookahead passes.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class ComposeAnchor {
    private ComposeAnchor() {
    }

    public static final Function0<ComposeUiNode> NODE_FACTORY = ComposeUiNode.Companion.getConstructor();

    public NodeLink link;

    /*
     * The layout node's state as the merged dispatch code (TaggedHolder.propagateFlags/processQueue,
     * EcdhSessionHelper.addNode/removeNode) reads it: layoutDelegate holds the layout state, nodes
     * the head of its modifier-node chain, depth orders nodes parent first, dirty marks a node whose
     * positioned callbacks are due, hidden a deactivated node; the walk runs only while pendingCount
     * is positive.
     */
    public int pendingCount;
    public boolean hidden;
    public boolean dirty;
    public int depth;
    public boolean measurePending;
    public boolean layoutPending;
    public boolean attached;
    public final NodeLink layoutDelegate = new NodeLink();
    public final NodeChain nodes = new NodeChain();
    private final NodeVector childNodes = new NodeVector(new Object[16]);

    /** The modifier nodes of a layout node; head is the first one. */
    public static final class NodeChain {
        public Iterator2 head;
    }

    public final boolean hasPendingMeasure() {
        return measurePending;
    }

    public final boolean hasPendingLayout() {
        return layoutPending;
    }

    public final boolean isAttached() {
        return attached;
    }

    /** The child layout nodes, in order. */
    public final NodeVector children() {
        return childNodes;
    }
}
