/*
 * The composable calls of the outlined text field code in SecureMailUtils, which drives its
 * composer by hand: each function here is a real Compose function under a JVM name the Java
 * facades (fa3, pd, p73.J, zu.q, rp, yc2) call with an explicit composer.
 */
@file:JvmName("TextFieldBridges")

package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp

@Composable
@JvmName("animateColor")
fun animateColor(color: Color, spec: AnimationSpec<Color>, label: String?): State<Color> =
    animateColorAsState(color, spec, label ?: "ColorAnimation")

@Composable
@JvmName("animateDp")
fun animateDp(value: Dp, spec: AnimationSpec<Dp>): State<Dp> = animateDpAsState(value, spec, label = "DpAnimation")

@Composable
@JvmName("rememberUpdated")
fun rememberUpdated(value: Any?): State<Any?> = rememberUpdatedState(value)

@Composable
@JvmName("isFocused")
fun isFocused(source: InteractionSource): State<Boolean> = source.collectIsFocusedAsState()

@Composable
@JvmName("emptyBox")
fun emptyBox(modifier: Modifier) {
    Box(modifier)
}

/** A composable given as a plain function object (a composable lambda) as a composable call. */
private fun content(block: Function2<Composer, Int, Any?>?): (@Composable () -> Unit)? =
    block?.let { { it.invoke(currentComposer, 0) } }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("decorationBox")
fun decorationBox(
    text: String,
    innerTextField: Function2<Composer, Int, Any?>,
    label: Function2<Composer, Int, Any?>?,
    placeholder: Function2<Composer, Int, Any?>?,
    leadingIcon: Function2<Composer, Int, Any?>?,
    trailingIcon: Function2<Composer, Int, Any?>?,
    supportingText: Function2<Composer, Int, Any?>?,
    singleLine: Boolean,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    contentPadding: PaddingValues,
    colors: TextFieldColors,
    container: Function2<Composer, Int, Any?>,
) {
    // The text arrives already transformed, so no further transformation is applied here.
    OutlinedTextFieldDefaults.DecorationBox(
        value = text,
        innerTextField = content(innerTextField)!!,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = isError,
        label = content(label),
        placeholder = content(placeholder),
        leadingIcon = content(leadingIcon),
        trailingIcon = content(trailingIcon),
        supportingText = content(supportingText),
        colors = colors,
        contentPadding = contentPadding,
        container = content(container)!!,
    )
}
