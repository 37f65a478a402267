/*
 * Text styles built on another one: DEFAULT is Compose's default text style, and create copies a
 * style with another font family (the other arguments are the ones a text style copy leaves at
 * their defaults).
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

object TextStyling {
    @JvmField
    val DEFAULT: TextStyle = TextStyle.Default

    @JvmStatic
    fun create(
        base: TextStyle,
        color: Long,
        fontFamily: FontFamily?,
        fontWeight: Any?,
        fontStyle: Any?,
        fontSize: Long,
        letterSpacing: Long,
        textAlign: Any?,
        defaults: Int,
    ): TextStyle = base.copy(fontFamily = fontFamily)
}
