/*
 * SpanStyle built the way the compiled callers pass it: the leading constructor arguments (colours
 * and text units packed in longs) and a mask whose set bits leave an argument at its default.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/**
 * Holds no state, so every call builds a fresh SpanStyle from its arguments alone.
 */
object ee3 {
    @JvmStatic
    @JvmName("a")
    fun a(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShift?,
        textGeometricTransform: TextGeometricTransform?,
        localeList: LocaleList?,
        background: Long,
        textDecoration: TextDecoration?,
        shadow: Shadow?,
        mask: Int,
    ): SpanStyle {
        // True when the argument's bit is clear, so a set bit means the passed value is ignored;
        // infix and binds tighter than ==, so this reads as (mask and (1 shl bit)) == 0.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // A masked argument falls back to Color.Unspecified, TextUnit.Unspecified or null, by its
        // type. For example, mask 5 sets bits 0 and 2, so color becomes Color.Unspecified and
        // fontWeight null, while fontSize and the rest keep their passed values.
        return SpanStyle(
            color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(1)) PackedUnits.textUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(2)) fontWeight else null,
            fontStyle = if (given(3)) fontStyle else null,
            fontSynthesis = if (given(4)) fontSynthesis else null,
            fontFamily = if (given(5)) fontFamily else null,
            fontFeatureSettings = if (given(6)) fontFeatureSettings else null,
            letterSpacing = if (given(7)) PackedUnits.textUnit(letterSpacing) else TextUnit.Unspecified,
            baselineShift = if (given(8)) baselineShift else null,
            textGeometricTransform = if (given(9)) textGeometricTransform else null,
            localeList = if (given(10)) localeList else null,
            background = if (given(11)) Color(background.toULong()) else Color.Unspecified,
            textDecoration = if (given(12)) textDecoration else null,
            shadow = if (given(13)) shadow else null,
        )
    }
}
