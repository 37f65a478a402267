/*
 * Compose runtime's node Updater.set and Velocity(x, y) as a packed long, under the names the
 * callers use; c is an outlined text field and g a selection container (composables), F the empty
 * step after a layout node's key hash update.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.Velocity
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object kd2 {
    @JvmStatic
    fun <T, V> K(block: T.(V) -> Unit, composer: Composer, value: V) {
        Updater<T>(composer).set(value, block)
    }

    @JvmStatic
    fun j(x: Float, y: Float): Long = Velocity(x, y).packedValue

    /**
     * An outlined text field: value, change callback, modifier, read-only flag, text style, label,
     * placeholder, leading and trailing icons, error flag, visual transformation, keyboard options
     * and actions, single line, max and min lines, shape and colours.
     */
    @Composable
    @JvmStatic
    fun c(
        value: String,
        onValueChange: (String) -> Any?,
        modifier: Modifier? = null,
        readOnly: Boolean = false,
        textStyle: TextStyle? = null,
        label: (@Composable () -> Any?)? = null,
        placeholder: (@Composable () -> Any?)? = null,
        leadingIcon: (@Composable () -> Any?)? = null,
        trailingIcon: (@Composable () -> Any?)? = null,
        isError: Boolean = false,
        visualTransformation: VisualTransformation? = null,
        keyboardOptions: KeyboardOptions? = null,
        keyboardActions: KeyboardActions? = null,
        singleLine: Boolean = false,
        maxLines: Int = 0,
        minLines: Int = 1,
        shape: Shape? = null,
        colors: TextFieldColors? = null,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier ?: Modifier,
            readOnly = readOnly,
            textStyle = textStyle ?: androidx.compose.material3.LocalTextStyle.current,
            label = label?.let { slot -> { slot() } },
            placeholder = placeholder?.let { slot -> { slot() } },
            leadingIcon = leadingIcon?.let { slot -> { slot() } },
            trailingIcon = trailingIcon?.let { slot -> { slot() } },
            isError = isError,
            visualTransformation = visualTransformation ?: VisualTransformation.None,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine,
            maxLines = if (maxLines > 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
            minLines = minLines,
            shape = shape ?: OutlinedTextFieldDefaults.shape,
            colors = colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }

    /** Text inside content can be selected and copied. */
    @Composable
    @JvmStatic
    fun g(modifier: Modifier?, content: @Composable () -> Any?) {
        SelectionContainer(modifier = modifier ?: Modifier) { content() }
    }

    /**
     * Runs between the composite key hash and the modifier updates of an emitted layout node;
     * Compose 1.7.7 has no step there (Updater.set already applied the key hash), so nothing is done.
     */
    @JvmStatic
    fun F(composer: Composer) {
    }
}
