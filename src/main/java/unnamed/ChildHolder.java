/*
 * A modifier node that delegates to child nodes (Compose's DelegatingNode): firstChild starts the
 * chain of delegates.
 */
package unnamed;

public abstract class ChildHolder extends Iterator2 {
    public Iterator2 firstChild;
}
