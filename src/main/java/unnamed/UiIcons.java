/*
 * Compose's Modifier.clip, under the name the callers use.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.LockKt;
import androidx.compose.material.icons.outlined.PersonKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class UiIcons {
    private UiIcons() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** A password problem: Material's outlined lock. */
    public static ImageVector keyIcon() {
        return LockKt.getLock(Icons.Outlined.INSTANCE);
    }

    /** A contact's certificate (no private key of the user's): Material's outlined person. */
    public static ImageVector unlockIcon() {
        return PersonKt.getPerson(Icons.Outlined.INSTANCE);
    }
}
