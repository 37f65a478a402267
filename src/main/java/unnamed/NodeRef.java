/*
 * A reference to a node built from its spec; the spec is set right after construction and
 * published before the reference is handed out.
 */
package unnamed;

public final class NodeRef {
    public NodeSpec spec;
}
