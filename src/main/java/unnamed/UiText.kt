/*
 * Compose text's TextRange factory; Java callers get the packed long (start high, end low).
 */
package unnamed

import androidx.compose.ui.text.TextRange

object UiText {
    @JvmStatic @JvmName("rangeOf")
    fun rangeOf(start: Int, end: Int): TextRange = TextRange(start, end)
}
