/*
 * Compose graphics' TileMode.toString for a raw tile-mode value, under the name the callers use.
 */
package unnamed

import androidx.compose.ui.graphics.TileMode

object TileModeNames {
    @JvmStatic
    fun nameOf(mode: Int): String = when (mode) {
        0 -> TileMode.Clamp
        1 -> TileMode.Repeated
        2 -> TileMode.Mirror
        3 -> TileMode.Decal
        else -> null
    }?.toString() ?: "Unknown"
}
