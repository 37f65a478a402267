/*
 * The transform part of a draw context: l clips drawing to a rectangle (the last argument picks
 * intersect, 0, or difference, 1).
 */
package unnamed

import androidx.compose.ui.graphics.ClipOp

class mx3(@JvmField val canvas: ut) {
    fun l(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        canvas.canvas.clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Intersect else ClipOp.Difference)
    }
}
