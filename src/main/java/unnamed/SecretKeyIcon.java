/*
 * Icon of a key with a private part (your key): the material lock icon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SecretKeyIcon {
    private SecretKeyIcon() {
    }

    public static ImageVector secretKeyIcon() {
        return LockKt.getLock(Icons.Filled.INSTANCE);
    }
}
