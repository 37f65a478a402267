/*
 * Compose Color constants and helpers under the name the callers use. DEFAULT is Color.Unspecified
 * as a packed long (Java caller); black is Color.Black; boxed turns a Color into its boxed form;
 * copyAlpha is Color.copy(alpha = ...); toText is Color.toString for a packed color.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ColorValues {
    @JvmField
    val DEFAULT: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    val black: Color = Color.Black

    @JvmStatic
    @JvmName("boxed")
    fun boxed(color: Color): Color? = color

    @JvmStatic
    @JvmName("copyAlpha")
    fun copyAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

    @JvmStatic
    @JvmName("toText")
    fun toText(color: Color): String = color.toString()

    /** The boxed Color of a colour held as its packed long value. */
    @JvmStatic
    @JvmName("boxedPacked")
    fun boxed(color: Long): Color? = Color(color.toULong())
}
