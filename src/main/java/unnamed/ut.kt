/*
 * A canvas snapshot over a compose Canvas: h draws a path with a paint, l saves and i restores
 * the canvas state, k clips to a rectangle; nativeCanvas is the platform canvas behind it.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.nativeCanvas

class ut(@JvmField val canvas: Canvas) {
    @JvmField
    val nativeCanvas: android.graphics.Canvas = canvas.nativeCanvas

    fun h(path: Path, paint: ra) {
        canvas.drawPath(path, paint.paint)
    }

    fun l() {
        canvas.save()
    }

    fun i() {
        canvas.restore()
    }

    companion object {
        @JvmStatic
        fun k(canvas: ut, rect: Rect) {
            canvas.canvas.clipRect(rect, ClipOp.Intersect)
        }
    }
}
