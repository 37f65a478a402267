/*
 * Creates Compose TextFieldValue objects for Java callers, which can't reach the constructor that
 * takes a TextRange.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue

object TextFieldValues {
    // The text with the cursor at its start and no composition.
    @JvmStatic
    fun of(text: String): TextFieldValue = TextFieldValue(text)
}
