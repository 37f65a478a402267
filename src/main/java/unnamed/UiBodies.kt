/*
 * Composable bodies that the merged lambda classes and the Java facades call through their JVM
 * signatures (arguments, then the Composer and the changed and default masks). Colours and text
 * units arrive packed in longs, as the compiled callers hold them: 0 stands for unspecified.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.raldevex.mailctrl.R
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow

object UiBodies {
    /** The shape of outlined text fields (Material's small shape). */
    @JvmField
    val SMALL_SHAPE: Shape = RoundedCornerShape(4.dp)

    /**
     * Any non-zero long is taken as the raw bits of a Compose Color, the same bits primaryColor
     * and secondaryTextColor hand out. Passing one of those back in gives the same colour.
     */
    private fun color(packed: Long): Color = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

    /** A packed TextUnit: the unit type in bits 32 to 39 (1 sp, 2 em), the value's float bits below. */
    private fun textUnit(packed: Long): TextUnit {
        // Only the low 32 bits are kept and read as a float. For example, 16.sp packs as
        // 0x141800000: bits 32 to 39 hold 1, giving Sp, and 0x41800000 is 16.0f.
        val value = Float.fromBits(packed.toInt())
        // The mask keeps only the type byte. A type other than 1 or 2, including the 0 that every
        // default passes, gives Unspecified whatever the low bits hold, so Text falls back to the
        // style's value.
        return when (packed and 0xFF00000000L) {
            0x100000000L -> TextUnit(value, TextUnitType.Sp)
            0x200000000L -> TextUnit(value, TextUnitType.Em)
            else -> TextUnit.Unspecified
        }
    }

    /**
     * Each long is decoded before it reaches Text. A null modifier becomes Modifier and a null
     * style becomes LocalTextStyle.current, which are the values Text itself would use, so omitted
     * arguments behave as Text's defaults.
     */
    @Composable
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier? = null,
        color: Long = 0L,
        fontSize: Long = 0L,
        fontWeight: FontWeight? = null,
        letterSpacing: Long = 0L,
        textDecoration: TextDecoration? = null,
        lineHeight: Long = 0L,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        style: TextStyle? = null,
    ) {
        // The overflow default 1 maps to Clip in TextOverflowOf, and maxLines Int.MAX_VALUE with
        // minLines 1 leave the line count unconstrained.
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = color(color),
            fontSize = textUnit(fontSize),
            fontWeight = fontWeight,
            letterSpacing = textUnit(letterSpacing),
            textDecoration = textDecoration,
            lineHeight = textUnit(lineHeight),
            overflow = TextOverflowOf(overflow),
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            style = style ?: LocalTextStyle.current,
        )
    }

    /**
     * There is no fontWeight or textDecoration parameter, so for an AnnotatedString those come
     * only from the style or from the string's own span styles.
     */
    @Composable
    @JvmStatic
    fun annotatedText(
        text: AnnotatedString,
        modifier: Modifier? = null,
        color: Long = 0L,
        fontSize: Long = 0L,
        letterSpacing: Long = 0L,
        lineHeight: Long = 0L,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        inlineContent: Map<String, InlineTextContent>? = null,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle? = null,
    ) {
        // A null onTextLayout becomes an empty lambda and null inlineContent an empty map, because
        // Text takes non-null values for both.
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = color(color),
            fontSize = textUnit(fontSize),
            letterSpacing = textUnit(letterSpacing),
            lineHeight = textUnit(lineHeight),
            overflow = TextOverflowOf(overflow),
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            inlineContent = inlineContent ?: emptyMap(),
            onTextLayout = onTextLayout ?: {},
            style = style ?: LocalTextStyle.current,
        )
    }

    /** A one-line label in the current text style. */
    @Composable
    @JvmStatic
    fun label(text: String) {
        // Every other argument is left to Text's defaults, so the colour and style come from
        // LocalContentColor and LocalTextStyle at the call site.
        Text(text)
    }

    /** A small caption above a value, in the primary colour unless one is given. */
    @Composable
    @JvmStatic
    fun sectionLabel(text: String, modifier: Modifier? = null, color: Long = 0L) {
        // A colour of 0 picks the theme's primary at composition time, so the caption follows a
        // theme change. Any other value is decoded by color.
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = if (color == 0L) MaterialTheme.colorScheme.primary else color(color),
            style = MaterialTheme.typography.labelLarge,
        )
    }

    /** Monospaced text, for fingerprints and other values read character by character. */
    @Composable
    @JvmStatic
    fun monoText(text: String) {
        // copy replaces only the font family, so bodyMedium's size, weight and line height stay
        // the same.
        Text(text, style = MaterialTheme.typography.bodyMedium.copy(fontFamily = FontFamily.Monospace))
    }

    /**
     * This returns the Color's raw bits as a signed long, so they can travel through the long
     * parameters above and be decoded again by color.
     */
    @Composable
    @JvmStatic
    fun primaryColor(): Long = MaterialTheme.colorScheme.primary.value.toLong()

    /**
     * This is packed the same way as primaryColor and suits secondary text.
     */
    @Composable
    @JvmStatic
    fun secondaryTextColor(): Long = MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()

    /**
     * These are the theme's default outlined field colours, read from the current MaterialTheme on
     * each composition.
     */
    @Composable
    @JvmStatic
    fun outlinedFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors()

    /**
     * On StateFlow, collectAsState starts from the flow's current value, and each new value
     * recomposes whoever reads the returned State.
     */
    @Composable
    @JvmStatic
    fun collect(flow: StateFlow<Any?>): State<Any?> = flow.collectAsState()

    /**
     * The position starts at 0 and is saved with rememberSaveable, so it survives recomposition
     * and restoring the saved state.
     */
    @Composable
    @JvmStatic
    fun scrollState(): ScrollState = rememberScrollState()

    @Composable
    @JvmStatic
    fun effect(key: Any?, effect: Function1<DisposableEffectScope, DisposableEffectResult>) {
        // The effect runs when this enters the composition. When key changes, the previous
        // result's onDispose runs first and then the effect runs again. The final onDispose runs
        // when this call leaves the composition.
        DisposableEffect(key, effect)
    }

    @Composable
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = null, tint: Long = 0L) {
        // A tint of 0 uses LocalContentColor.current, which is Icon's own default, so the icon
        // takes the colour of its surrounding content.
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = modifier ?: Modifier,
            tint = if (tint == 0L) LocalContentColor.current else color(tint),
        )
    }

    @Composable
    @JvmStatic
    fun textButton(
        onClick: () -> Unit,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        shape: Shape? = null,
        colors: ButtonColors? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        // A null shape or null colors fall back to the ButtonDefaults values TextButton itself
        // uses.
        TextButton(
            onClick = onClick,
            modifier = modifier ?: Modifier,
            enabled = enabled,
            shape = shape ?: ButtonDefaults.textShape,
            colors = colors ?: ButtonDefaults.textButtonColors(),
            content = content,
        )
    }

    @Composable
    @JvmStatic
    fun button(
        onClick: () -> Unit,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        shape: Shape? = null,
        colors: ButtonColors? = null,
        elevation: ButtonElevation? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        // As with textButton, each null styling argument gets Button's own default from
        // ButtonDefaults, including the elevation.
        Button(
            onClick = onClick,
            modifier = modifier ?: Modifier,
            enabled = enabled,
            shape = shape ?: ButtonDefaults.shape,
            colors = colors ?: ButtonDefaults.buttonColors(),
            elevation = elevation ?: ButtonDefaults.buttonElevation(),
            content = content,
        )
    }

    /**
     * The icon of a text context menu entry: a Drawable, or the drawable of a menu item's icon
     * attribute (dl3.c) in the current theme.
     */
    @Composable
    @JvmStatic
    fun menuIcon(source: Any?) {
        // The context is read from the composition, so the attribute below is resolved against the
        // theme of the hosting view.
        val context = LocalContext.current
        // Any source other than the two accepted kinds, including null, gives no drawable, and
        // nothing is composed for it.
        val drawable: Drawable? = when (source) {
            is Drawable -> source
            is dl3 -> if (source.c == 0) null else {
                // This makes a one-entry styled attribute array, so index 0 below refers to that
                // single attribute.
                val attrs = context.obtainStyledAttributes(intArrayOf(source.c))
                try {
                    attrs.getDrawable(0)
                } finally {
                    // The TypedArray is recycled in finally, so it is released even when
                    // getDrawable throws.
                    attrs.recycle()
                }
            }
            else -> null
        }
        if (drawable != null) {
            // The pixel size comes from the current density so that the bitmap matches the 24dp
            // box. For example, at density 2.0, 24.dp rounds to 48 px.
            val size = with(LocalDensity.current) { 24.dp.roundToPx() }
            // Keying remember on the drawable and the size means the drawable is rasterized again
            // only when one of them changes, such as after a density change.
            val bitmap = remember(drawable, size) { drawable.toBitmap(size, size).asImageBitmap() }
            Image(bitmap = bitmap, contentDescription = null, modifier = Modifier.size(24.dp))
        }
    }

    /** Button content of an identity row: the edit label. */
    @JvmField
    val EDIT_IDENTITY: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.identity_edit)) }

    /** Button content of a snoozed message row: the end-snooze label. */
    @JvmField
    val END_SNOOZE: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.snooze_end)) }
}

// TextOverflow by its value (1 clip, 2 ellipsis, 3 visible; anything else clips).
private fun TextOverflowOf(value: Int): TextOverflow = when (value) {
    // Both text and annotatedText default overflow to 1, which falls to the else branch as Clip,
    // the same as Text's default.
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}
