/*
 * A text range boxed as the compiled callers use it (a holds start in the high and end in the low
 * 32 bits), and range helpers: d tells whether a range is collapsed, g gives its smaller and f its
 * larger end, s the selection of a text field value.
 */
package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class bo3(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun d(range: Long): Boolean = (range shr 32).toInt() == range.toInt()

        @JvmStatic
        fun g(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

        @JvmStatic
        fun f(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())

        @JvmStatic
        fun s(value: TextFieldValue): Long = value.selection.packed()

        private fun TextRange.packed(): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    }
}
