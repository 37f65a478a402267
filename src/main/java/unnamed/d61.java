/*
 * An icon in composition: a draws an ImageVector with a description, modifier and tint; b draws
 * a Painter the same way (MaterialPieces.painterIcon).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class d61 {
    private d61() {
    }

    public static void a(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        UiBodies.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void b(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        MaterialPieces.painterIcon(painter, contentDescription, modifier, tint, composer, changed);
    }
}
