/*
 * The text form of a packed Compose Color, which Java cannot produce directly because Color is a
 * value class.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object RippleValues {
    @JvmStatic fun colorString(color: Long): String = Color(color.toULong()).toString()
}
