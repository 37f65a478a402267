/*
 * Compose ui's layout node of a semantics node, and the save icon.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.core.graphics.Insets;

public final class ComposeKt {
    private ComposeKt() {
    }

    /** The layout node a semantics node belongs to. */
    public static LayoutNode nodeOf(SemanticsNode node) {
        return node.getLayoutNode$ui_release();
    }

    /** The undo-send row's icon (AutoMirrored.Outlined.Undo), built on first use. */
    public static ImageVector icon;

    /** The save icon of the pieces. */
    public static androidx.compose.ui.graphics.vector.ImageVector saveIcon() {
        return PieceIcons.save();
    }
}
