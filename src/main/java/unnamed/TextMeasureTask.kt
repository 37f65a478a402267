/*
 * Text measured ahead of time on a background executor (library-internal part the first commit's
 * AsyncRenderer submits): run builds the text's paragraph intrinsics with the captured style,
 * layout direction, density, font resolver and placeholders, which warms the font and layout
 * caches the composition's own measuring then finds filled.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TextMeasureTask(@JvmField val kind: Byte) : Runnable {
    @JvmField var text: AnnotatedString? = null
    @JvmField var style: TextStyle? = null
    @JvmField var layoutDirection: LayoutDirection? = null
    @JvmField var density: Density? = null
    @JvmField var fontFamilyResolver: FontFamily.Resolver? = null
    @JvmField var placeholders: List<AnnotatedString.Range<Placeholder>>? = null
    @JvmField var enabled: Boolean = false

    override fun run() {
        MultiParagraphIntrinsics(
            text!!,
            resolveDefaults(style!!, layoutDirection!!),
            placeholders ?: emptyList(),
            density!!,
            fontFamilyResolver!!
        ).maxIntrinsicWidth
    }
}
