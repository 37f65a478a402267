/*
 * The IllegalStateException step of Compose text's check() on style values.
 */
package unnamed;

public final class Logging {
    private Logging() {
    }

    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    /* Compose's invalidation after a modifier node was rebound: redraw, remeasure and/or refresh
       semantics, for whichever of those the node contributes. */
    public static void invalidate(androidx.compose.ui.Modifier.Node node) {
        if (node instanceof androidx.compose.ui.node.DrawModifierNode) {
            androidx.compose.ui.node.DrawModifierNodeKt.invalidateDraw((androidx.compose.ui.node.DrawModifierNode) node);
        }
        if (node instanceof androidx.compose.ui.node.LayoutModifierNode) {
            androidx.compose.ui.node.LayoutModifierNodeKt.invalidateMeasurement((androidx.compose.ui.node.LayoutModifierNode) node);
        }
        if (node instanceof androidx.compose.ui.node.SemanticsModifierNode) {
            androidx.compose.ui.node.SemanticsModifierNodeKt.invalidateSemantics((androidx.compose.ui.node.SemanticsModifierNode) node);
        }
    }
}
