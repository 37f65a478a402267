/*
 * Compose's Updater.set (remember the value and apply the setter to the node when it changed)
 * under the name the callers use, with the setter first.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object UiKit {
    @JvmStatic
    fun <T, V> setNodeValue(block: T.(V) -> Unit, composer: Composer, value: V) = Updater<T>(composer).set(value, block)
}
