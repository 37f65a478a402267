/*
 * Gives the current bounds of what a bring-into-view request wants shown (a Compose Rect, or null
 * when it is not laid out).
 */
package unnamed;

public interface BoundsProvider {
    Object currentBounds();
}
