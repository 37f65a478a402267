/*
 * Compose's Updater.set (remember the value and apply the setter to the node when it changed)
 * under the name the callers use, with the setter first; the outlined text field the screens use;
 * and applyCompositeKey, the step newer Compose UI versions add after the key hash of an inlined
 * layout node (ui 1.7.7's Layout has no such step, so it does nothing here). They are top-level
 * functions (static, no receiver), so the callers' changed flags line up with the parameters.
 */
@file:JvmName("UiKit")

package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

@JvmName("setNodeValue")
fun <T, V> uiKitSetNodeValue(block: T.(V) -> Unit, composer: Composer, value: V) = Updater<T>(composer).set(value, block)

@JvmName("applyCompositeKey")
fun uiKitApplyCompositeKey(composer: Composer) {
}

/**
 * Outlined text field. The slots (label, placeholder, icons) are composable lambdas of any
 * declared type, null for none. Null text style, transformation, keyboard options and actions mean
 * the material3 defaults; a single-line field ignores maxLines and minLines, and values below
 * 1 mean no limit / one line.
 */
@JvmName("TextField")
@Composable
fun UiKitTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    readOnly: Boolean,
    textStyle: TextStyle?,
    label: Any?,
    placeholder: Any? = null,
    leadingIcon: Any?,
    trailingIcon: Any?,
    isError: Boolean,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    shape: Shape,
    colors: TextFieldColors,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        textStyle = textStyle ?: LocalTextStyle.current,
        label = slot(label),
        placeholder = slot(placeholder),
        leadingIcon = slot(leadingIcon),
        trailingIcon = slot(trailingIcon),
        isError = isError,
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else if (maxLines < 1) Int.MAX_VALUE else maxLines,
        minLines = if (minLines < 1) 1 else minLines,
        shape = shape,
        colors = colors,
    )
}

@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?): (@Composable () -> Unit)? = content as (@Composable () -> Unit)?
