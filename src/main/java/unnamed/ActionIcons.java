/*
 * Icons of the notifications row and of delete actions: Material's core bell and bin.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DeleteKt;
import androidx.compose.material.icons.outlined.NotificationsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ActionIcons {
    private ActionIcons() {
    }

    public static ImageVector notificationsIcon() {
        return NotificationsKt.getNotifications(Icons.Outlined.INSTANCE);
    }

    public static ImageVector deleteIcon() {
        return DeleteKt.getDelete(Icons.Outlined.INSTANCE);
    }
}
