/*
 * An InputSource that is connected with an explicit priority (0 overlay, 1 default) and only
 * feeds handlers of that priority.
 */
package unnamed;

public abstract class PrioritizedSource extends InputSource {
}
