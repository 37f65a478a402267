/*
 * The colour of a shape background, read at draw time: a is the getter of the colour (a State's
 * value), a() gives it packed. outline makes the shape's outline for a cached draw scope.
 */
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape

class sl3 : ColorProducer {
    @JvmField
    var a: Function0<*>? = null

    fun a(): Long = invoke().value.toLong()

    override fun invoke(): Color = (a?.invoke() as? Color) ?: Color.Unspecified

    companion object {
        @JvmStatic
        fun outline(shape: Shape, scope: CacheDrawScope): Outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
    }
}
