/*
 * The modifier node a layer draw scope is drawing for.
 */
package unnamed;

public final class lm0 {
    public final Object node;

    public lm0(Object node) {
        this.node = node;
    }
}
