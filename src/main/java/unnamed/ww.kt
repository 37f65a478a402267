/*
 * Composes one lazy layout item (e): the provider's item at an index with its key.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

object ww {
    /** The ContentCopy icon of the push address row, built on first use (NotificationsKt). */
    @JvmField
    var a: androidx.compose.ui.graphics.vector.ImageVector? = null

    @Composable
    @JvmStatic
    fun e(provider: qk1, saveableStateHolder: Any?, index: Int, key: Any) {
        provider.item(index, key, currentComposer, 0)
    }
}
