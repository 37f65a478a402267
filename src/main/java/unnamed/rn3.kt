/*
 * A text layout result as the selection painter reads it: what it was made from (a), the laid-out
 * paragraphs (b), the layout size (c, packed ints, width high), the path around a character range
 * (i) and whether the text overflows its bounds visibly (d).
 */
package unnamed

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.TextLayoutResult

class rn3(@JvmField val result: TextLayoutResult, overflow: Int) {
    @JvmField
    val a: qn3 = qn3(result.layoutInput.style, overflow)

    @JvmField
    val b: s02 = s02(result.multiParagraph)

    @JvmField
    val c: Long = (result.size.width.toLong() shl 32) or (result.size.height.toLong() and 0xFFFFFFFFL)

    fun i(start: Int, end: Int): Path = result.getPathForRange(start, end)

    fun d(): Boolean = result.hasVisualOverflow
}
