/*
 * The value of a text field under selection: select(start, end) stores the new selection in the
 * field's state and returns the new value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

public final class SelectionLayout {
    public final MutableState<TextFieldValue> state;

    public SelectionLayout(MutableState<TextFieldValue> state) {
        this.state = state;
    }

    public int textLength() {
        return state.getValue().getText().length();
    }

    public TextFieldValue select(int start, int end) {
        TextFieldValue value = TextSelections.withSelection(state.getValue(), start, end);
        state.setValue(value);
        return value;
    }
}
