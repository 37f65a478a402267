/*
 * Reads the current value of one item on demand.
 */
package unnamed;

public interface ItemAccessor {
    Object read();
}
