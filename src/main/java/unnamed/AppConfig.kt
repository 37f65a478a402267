/*
 * Compose's default text style and its copy with a platform style and a line-height style (what
 * Material 3 derives its default text style from), under the names the callers use. The mask
 * tells which of the passed values apply: only platformStyle (bit 19) and lineHeightStyle
 * (bit 20) are read, as TextStyle.copy's own mask numbers them.
 */
package unnamed

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle

object AppConfig {
    @JvmField
    val BASE: TextStyle = TextStyle.Default

    @JvmStatic
    fun copyWith(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        platformStyle: PlatformTextStyle?,
        fontWeight: Any?,
        letterSpacing: Long,
        lineHeight: Long,
        lineHeightStyle: LineHeightStyle?,
        mask: Int,
    ): TextStyle = style.copy(
        platformStyle = if (mask and (1 shl 19) == 0) platformStyle else style.platformStyle,
        lineHeightStyle = if (mask and (1 shl 20) == 0) lineHeightStyle else style.lineHeightStyle,
    )
}
