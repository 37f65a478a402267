/*
 * Compose runtime's Updater.set, with the node setter first as the callers pass it: the value is
 * remembered and applied to the current node when it changed.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.ui.graphics.vector.ImageVector

object ComposeNodes {
    @JvmStatic fun <T, V> set(block: T.(V) -> Unit, composer: Composer, value: V) = Updater<T>(composer).set(value, block)

    /**
     * The step newer Compose UI versions add after a layout node's key hash; ui 1.7.7's Layout has
     * none (as UiKit.applyCompositeKey).
     */
    @JvmStatic fun applyKeyHash(composer: Composer) = uiKitApplyCompositeKey(composer)

    /** The share action's icon: Material's outlined share. */
    @JvmStatic fun shareIcon(): ImageVector = Icons.Outlined.Share
}
