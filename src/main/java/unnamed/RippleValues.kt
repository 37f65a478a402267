/*
 * The text form of a packed Compose Color, which Java cannot produce directly because Color is a
 * value class, and the hash factor of RippleConfiguration.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object RippleValues {
    @JvmStatic fun colorString(color: Long): String = Color(color.toULong()).toString()

    /** The factor RippleConfiguration's hashCode multiplies by (31, the data-class hash step). */
    @JvmField val hashSeed: Int = 31
}
