/*
 * Small helpers the compiler split out of Compose and Kotlin code, under the short name the
 * callers use: the Updater.set step for a node's composite key hash, the finally step of
 * DrawScope.withTransform (restore the canvas, put the saved draw size back; also for a t04 draw
 * context), and a three-part
 * string concatenation.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

object eo2 {
    @JvmStatic
    fun <T> q(hash: Int, composer: Composer, setter: Function2<T, Int, Unit>, updater: Composer) {
        if (updater.inserting || updater.rememberedValue() != hash) {
            updater.updateRememberedValue(hash)
            composer.apply(hash, setter)
        }
    }

    /** previousSize is a packed Size (width bits high, height bits low). */
    @JvmStatic
    fun u(drawContext: DrawContext, previousSize: Long) {
        drawContext.canvas.restore()
        drawContext.size = Size(Float.fromBits((previousSize ushr 32).toInt()), Float.fromBits(previousSize.toInt()))
    }

    @JvmStatic
    fun i(a: String, b: String, c: String): String = a + b + c

    /** The end of a transformed draw: restores the canvas snapshot of context and its size. */
    @JvmStatic
    fun u(context: t04, previousSize: Long) {
        context.h().i()
        context.t(previousSize)
    }
}
