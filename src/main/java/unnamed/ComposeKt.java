/*
 * Compose foundation's conversion of AndroidX Insets into the insets values that its window
 * insets hold.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.foundation.layout.InsetsValues;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.core.graphics.Insets;

public final class ComposeKt {
    private ComposeKt() {
    }

    public static InsetsValues toIntRect(Insets insets) {
        return WindowInsets_androidKt.toInsetsValues(insets);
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
