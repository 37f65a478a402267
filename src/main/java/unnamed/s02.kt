/*
 * A laid-out multi-paragraph text as the selection painter uses it: d is its width in pixels;
 * j paints it with a brush and alpha, i with a packed colour, each with shadow, decoration and
 * draw style, onto a canvas snapshot.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.style.TextDecoration

class s02(@JvmField val paragraph: MultiParagraph) {
    @JvmField
    val d: Int = kotlin.math.ceil(paragraph.width).toInt()

    companion object {
        @JvmStatic
        fun j(text: s02, canvas: ut, brush: Brush, alpha: Float, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?) {
            text.paragraph.paint(canvas.canvas, brush, alpha, shadow, decoration, drawStyle)
        }

        @JvmStatic
        fun i(text: s02, canvas: ut, color: Long, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?) {
            text.paragraph.paint(canvas.canvas, Color(color.toULong()), shadow, decoration, drawStyle)
        }
    }
}
