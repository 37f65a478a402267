/*
 * A modifier node as the merged layout code walks it (the linkage of Compose's Modifier.Node):
 * typeFlags holds the node kinds this node is, flags the kinds of this node and every node after
 * it, and next the following node of the chain (null at the tail).
 */
package unnamed;

public abstract class Iterator2 {
    public int flags;
    public int typeFlags;
    public Iterator2 next;

    protected Iterator2() {
    }
}
