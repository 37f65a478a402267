/*
 * Told when an action mode is over (or could not be started).
 */
package unnamed;

public interface ActionModeCloser {
    void close();
}
