/*
 * A paint for selection highlights: e sets its colour (packed long).
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint

class ra {
    @JvmField
    val paint: Paint = Paint()

    fun e(color: Long) {
        paint.color = Color(color.toULong())
    }
}
