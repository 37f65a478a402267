/*
 * Static entry points under a short name: B packs a TextUnit (value, unit type), L is Kotlin's
 * Result throwOnFailure and l its createFailure (both @PublishedApi internal in the stdlib, hence
 * the suppression), p draws an outline filled with a color.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object zc2 {
    @JvmStatic
    @JvmName("B")
    fun B(value: Float, unitType: TextUnitType): TextUnit = TextUnit(value, unitType)

    @JvmStatic
    fun L(result: Any?) = Result<Any?>(result).throwOnFailure()

    @JvmStatic
    fun l(exception: Throwable): Any = createFailure(exception)

    @JvmStatic
    @JvmName("p")
    fun p(scope: DrawScope, outline: Outline, color: Color) = scope.drawOutline(outline, color)
}
