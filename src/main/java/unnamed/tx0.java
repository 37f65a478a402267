/*
 * A focus target in a focus search: its parent (null at the root).
 */
package unnamed;

public final class tx0 {
    public final tx0 parent;

    public tx0(tx0 parent) {
        this.parent = parent;
    }
}
