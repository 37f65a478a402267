/*
 * Icons of the settings rows for times and for the settings themselves: Material's core date
 * range and settings gear.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DateRangeKt;
import androidx.compose.material.icons.outlined.SettingsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class CommonIcons {
    private CommonIcons() {
    }

    public static ImageVector clockIcon() {
        return DateRangeKt.getDateRange(Icons.Outlined.INSTANCE);
    }

    public static ImageVector settingsIcon() {
        return SettingsKt.getSettings(Icons.Outlined.INSTANCE);
    }
}
