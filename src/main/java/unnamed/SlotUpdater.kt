/*
 * Compose's Updater.set (remember the value and apply the setter to the node when it changed)
 * under the name the callers use, with the setter first.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object SlotUpdater {
    @JvmStatic
    fun <T, V> set(block: T.(V) -> Unit, composer: Composer, value: V) = Updater<T>(composer).set(value, block)

    /**
     * The step newer Compose UI versions add after the key hash of an inlined layout node; ui
     * 1.7.7's Layout has none, so nothing is done (see UiKit.applyCompositeKey).
     */
    @JvmStatic
    fun updateKeyHash(composer: Composer) {
    }
}
