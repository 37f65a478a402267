/*
 * A selection-related state whose current value can be read on demand.
 */
package unnamed;

public interface SelectionState {
    Object current();
}
