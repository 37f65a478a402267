/*
 * Compose Color helpers under the short name the callers use: a boxes a packed colour value,
 * c gives a colour with another alpha, f is Color.Transparent and g the packed value of
 * Color.Unspecified; b is Color.Black packed, the long overloads of c and d work on packed colours,
 * box wraps a packed colour in a Box, ofStyle/ofSpan read text colours. Where rx is written
 * as a type it is Compose's Color.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.SpanStyle

object rx {
    @JvmStatic
    fun a(value: Long): Color = Color(value.toULong())

    @JvmStatic
    fun c(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

    @JvmStatic
    val f: Color
        get() = Color.Transparent

    @JvmField
    val g: Long = Color.Unspecified.value.toLong()

    /** Color.Black, packed. */
    @JvmField
    val b: Long = Color.Black.value.toLong()

    /** A packed colour with another alpha, packed. */
    @JvmStatic
    fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** The alpha of a packed colour. */
    @JvmStatic
    fun d(color: Long): Float = Color(color.toULong()).alpha

    /** A packed colour boxed in a Box (null-able where Color is not). */
    @JvmStatic
    fun box(color: Long): Box = Box(color)

    /** The colour of a text style, packed. */
    @JvmStatic
    fun ofStyle(style: TextStyle): Long = style.color.value.toLong()

    /** The colour of a span style, packed. */
    @JvmStatic
    fun ofSpan(style: SpanStyle): Long = style.color.value.toLong()

    /** A packed colour value (a). */
    class Box(@JvmField val a: Long)

    /** The stability flag the Compose compiler reads beside Color values (Color is stable: 0). */
    @JvmField
    val h: Int = 0

    /** Color.toString of a packed colour. */
    @JvmStatic
    fun i(color: Long): String = Color(color.toULong()).toString()
}
