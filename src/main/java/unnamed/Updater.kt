/*
 * Compose runtime's Updater.set for a node being emitted, with the argument order the callers use
 * (setter, composer, value).
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater as ComposeUpdater

object Updater {
    @JvmStatic
    fun <T, V> set(block: Function2<T, V, Unit>, composer: Composer, value: V) =
        ComposeUpdater<T>(composer).set(value, block)
}
