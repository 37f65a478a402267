/*
 * A modifier node that wants to know where its layout ended up on screen (Compose's
 * GlobalPositionAwareModifierNode.onGloballyPositioned).
 */
package unnamed;

public interface NodeObserver {
    void update(androidx.compose.ui.layout.LayoutCoordinates coordinates);
}
