/*
 * Compose runtime's node Updater.set, Velocity(x, y) as a packed long and kotlinx.coroutines'
 * yield, under the names the callers use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.yield

object kd2 {
    @JvmStatic
    fun <T, V> K(block: T.(V) -> Unit, composer: Composer, value: V) {
        Updater<T>(composer).set(value, block)
    }

    @JvmStatic
    fun j(x: Float, y: Float): Long = Velocity(x, y).packedValue

    @JvmStatic
    suspend fun Q() = yield()
}
