/*
 * Builds KeyboardOptions from the keyboard type and IME action codes the callers pass (Compose's
 * KeyboardType and ImeAction values: type 7 is Password, action 6 Next, 7 Done). defaults marks
 * the options left at their defaults (bit 2: keyboard type, bit 3: IME action).
 */
package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

object KeyboardConfigs {
    @JvmStatic
    fun options(keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions =
        KeyboardOptions(
            keyboardType = if ((defaults and 4) != 0) KeyboardType.Unspecified else keyboardTypeOf(keyboardType),
            imeAction = if ((defaults and 8) != 0) ImeAction.Unspecified else imeActionOf(imeAction),
        )

    private fun keyboardTypeOf(code: Int): KeyboardType = when (code) {
        1 -> KeyboardType.Text
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Unspecified
    }

    private fun imeActionOf(code: Int): ImeAction = when (code) {
        0 -> ImeAction.None
        1 -> ImeAction.Default
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        5 -> ImeAction.Previous
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Unspecified
    }
}
