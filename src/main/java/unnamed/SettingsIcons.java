/*
 * Icons of the settings rows for keys and the check-now action: Material's core lock and refresh.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.LockKt;
import androidx.compose.material.icons.outlined.RefreshKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SettingsIcons {
    private SettingsIcons() {
    }

    public static ImageVector keyIcon() {
        return LockKt.getLock(Icons.Outlined.INSTANCE);
    }

    public static ImageVector refreshIcon() {
        return RefreshKt.getRefresh(Icons.Outlined.INSTANCE);
    }
}
