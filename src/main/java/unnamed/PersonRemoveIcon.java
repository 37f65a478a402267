/*
 * Cache slot for the lazily built Outlined.PersonRemove icon (the icon library keeps it in a private
 * field; the callers build the vector on first use and store it here).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class PersonRemoveIcon {
    private PersonRemoveIcon() {
    }

    public static ImageVector icon;
}
