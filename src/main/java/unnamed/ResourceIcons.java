/*
 * The icon of the row that opens the key list: Material's core lock.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.LockKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ResourceIcons {
    private ResourceIcons() {
    }

    public static ImageVector keyIcon() {
        return LockKt.getLock(Icons.Outlined.INSTANCE);
    }
}
