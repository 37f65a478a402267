/*
 * Maps lazy item keys to their indices and back.
 */
package unnamed;

public interface KeyIndexMap {
    int getIndex(Object key);

    Object getKey(int index);
}
