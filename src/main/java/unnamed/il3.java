/*
 * A shown text context menu that can be closed.
 */
package unnamed;

public interface il3 {
    void close();
}
