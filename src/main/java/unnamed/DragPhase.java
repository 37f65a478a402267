/*
 * Phase of a drag-to-settle gesture.
 */
package unnamed;

public enum DragPhase {
    Settled,
    Dragging,
    Animating
}
