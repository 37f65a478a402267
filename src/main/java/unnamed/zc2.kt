/*
 * Static entry points under a short name: B packs a TextUnit (value, unit type), L is Kotlin's
 * Result throwOnFailure and l its createFailure for the Kotlin callers (both @PublishedApi
 * internal in the stdlib, hence the suppression; Java calls kotlin.ResultKt directly), p draws an
 * outline filled with a color, J and K read string resources through the composer
 * (stringResource without and with format arguments).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

object zc2 {
    /** pluralStringResource(id, count, formatArgs). */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun C(id: Int, count: Int, formatArgs: Array<Any?>, composer: Composer): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getQuantityString(id, count, *formatArgs)
    }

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

    /** stringResource(id): the string in the composition's resources (reading the configuration too, so a change recomposes). */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun J(id: Int, composer: Composer): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id)
    }

    /** stringResource(id, formatArgs). */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun K(id: Int, formatArgs: Array<Any?>, composer: Composer): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id, *formatArgs)
    }
}
