/*
 * The text form of a Compose TextDirection code ("Ltr", "Rtl", "Content", ...), which Java cannot
 * produce directly because TextDirection is a value class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.style.TextDirection

object TextDirectionUtils {
    @JvmStatic fun describe(textDirection: Int): String = TextDirection(textDirection).toString()
}
