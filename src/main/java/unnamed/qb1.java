/*
 * Tells whether a layout pass is a lookahead pass (v).
 */
package unnamed;

public interface qb1 {
    boolean v();
}
