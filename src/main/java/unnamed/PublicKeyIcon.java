/*
 * Icon of a public key (a contact's key): the material person icon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class PublicKeyIcon {
    private PublicKeyIcon() {
    }

    public static ImageVector publicKeyIcon() {
        return PersonKt.getPerson(Icons.Filled.INSTANCE);
    }
}
