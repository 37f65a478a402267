/*
 * Builds a text line-height style from its alignment (the top ratio, 0.5 centred) and trim flags
 * (1 first line top, 16 last line bottom, 17 both, 0 none); the mode of later Compose versions
 * has no counterpart in 1.7 and is ignored.
 */
package unnamed

import androidx.compose.ui.text.style.LineHeightStyle

object ThemeSettings {
    @JvmStatic
    fun create(alignment: Float, trim: Int, mode: Int): LineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment(alignment),
        trim = when (trim) {
            1 -> LineHeightStyle.Trim.FirstLineTop
            16 -> LineHeightStyle.Trim.LastLineBottom
            17 -> LineHeightStyle.Trim.Both
            else -> LineHeightStyle.Trim.None
        },
    )
}
