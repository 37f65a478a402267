/*
 * The outlined text field's container (its animated border and background), under the name the
 * app's field lambdas call it by; the drawing is material3's OutlinedTextFieldDefaults.Container.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object OutlinedFieldParts {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @JvmName("Container")
    @Composable
    fun Container(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
        modifier: Modifier = Modifier,
        colors: TextFieldColors,
        shape: Shape,
        focusedBorderThickness: Dp = OutlinedTextFieldDefaults.FocusedBorderThickness,
        unfocusedBorderThickness: Dp = OutlinedTextFieldDefaults.UnfocusedBorderThickness,
    ) = OutlinedTextFieldDefaults.Container(
        enabled, isError, interactionSource, modifier, colors, shape, focusedBorderThickness, unfocusedBorderThickness
    )
}
