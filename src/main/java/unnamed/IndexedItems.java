/*
 * Items reachable by position.
 */
package unnamed;

public interface IndexedItems {
    Object get(int index);
}
