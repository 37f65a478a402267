/*
 * Compose runtime's Updater.set, with the node setter first as the callers pass it: the value is
 * remembered and applied to the current node when it changed.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object ComposeNodes {
    @JvmStatic fun <T, V> set(block: T.(V) -> Unit, composer: Composer, value: V) = Updater<T>(composer).set(value, block)
}
