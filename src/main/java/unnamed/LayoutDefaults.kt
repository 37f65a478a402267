/*
 * Compose layout arrangements (top, center, spacedBy) and the wrap-content layout params that
 * activity-compose uses when it sets a ComposeView as an activity's content; also the fixed
 * composable slots of the PGP dialogs and fields (dialog headings, the user-id field's label).
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object LayoutDefaults {
    /** activity-compose's private DefaultActivityContentLayoutParams, built the same way. */
    @JvmField val DEFAULT_PARAMS = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top

    @JvmField val CENTER: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Heading of the dialog that unlocks a secret key with its passphrase. */
    @JvmField val PASSPHRASE_ICON = Pieces.piece(20)

    /** Heading of the WKD dialog before the lookup starts. */
    @JvmField val WKD_ICON = Pieces.piece(19)

    /** Heading of the WKD dialog while the lookup runs. */
    @JvmField val SEARCH_ICON = Pieces.piece(21)

    /** Label of the user-id (name) field of the key generation form. */
    @JvmField val IDENTITY_LABEL = Pieces.name
}
