/*
 * Text field values with a given selection (TextRange is a value class, out of Java's reach).
 */
package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

object TextSelections {
    @JvmStatic
    fun withSelection(value: TextFieldValue, start: Int, end: Int): TextFieldValue =
        value.copy(selection = TextRange(start, end))

    /** A value holding text, with the selection of a packed TextRange (start high, end low). */
    @JvmStatic
    fun value(text: String, selection: Long): TextFieldValue =
        TextFieldValue(text, TextRange((selection shr 32).toInt(), selection.toInt()))
}
