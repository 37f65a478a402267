/*
 * One back-stack entry of a SelectionRegistry, reached through the handle that moves its
 * lifecycle.
 */
package unnamed;

public final class BackStackAnchor {
    public AnchorHandle handle;
}
