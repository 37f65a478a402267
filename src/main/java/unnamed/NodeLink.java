/*
 * A node's layout passes: node is the measure pass, child the lookahead pass (null when the node
 * takes no part in lookahead).
 */
package unnamed;

public final class NodeLink {
    public PassDelegate node;
    public PassDelegate child;
    /** What the node is doing now (TaggedHolder.propagateFlags dispatches only when Idle). */
    public LayoutState layoutState = LayoutState.Idle;
}
