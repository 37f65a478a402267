/*
 * Material 3's Icon(imageVector, contentDescription, modifier, tint) as the first commit's restart
 * lambdas call it (changed and default masks as the Compose compiler passes them).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconContent {
    private IconContent() {
    }

    public static void render(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        UiBodies.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
