/*
 * Compose color constants under the name the callers use: iconFill is the Color.Black fill of the
 * Material icon paths, as the packed long the callers store.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ColorConstants {
    @JvmField
    val iconFill: Long = Color.Black.value.toLong()
}
