/*
 * Static entry points into Compose layout padding and shape factories and BouncyCastle's Ed448
 * point encoding, under the names the callers use. Dp arguments are passed as their Float values;
 * a trailing mask is the default-argument mask (bit n set: argument n takes its default, 0.dp).
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.bouncycastle.math.ec.rfc8032.Ed448
import kotlinx.coroutines.DisposableHandle

object Geometry {
    private fun dpOrZero(value: Float, mask: Int, bit: Int): Dp = if (mask and bit != 0) 0.dp else value.dp

    @JvmStatic
    fun roundedShape(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    @JvmStatic
    fun copyTo(point: Ed448.PublicPoint, buffer: ByteArray, offset: Int) = Ed448.encodePublicPoint(point, buffer, offset)

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(dpOrZero(start, mask, 1), dpOrZero(top, mask, 2), dpOrZero(end, mask, 4), dpOrZero(bottom, mask, 8))

    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(dpOrZero(start, mask, 1), dpOrZero(top, mask, 2), dpOrZero(end, mask, 4), dpOrZero(bottom, mask, 8))

    // Modifier.padding(horizontal, vertical) on the Modifier companion.
    @JvmStatic
    fun padding(horizontal: Float, vertical: Float): Modifier = Modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** The mute button's label (a notifications icon, AppWidgets' MuteIconLabel). */
    @JvmField
    val LABEL: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = MuteIconLabel

    /** Disposes a handle (a session or pending task). */
    @JvmStatic
    fun dispose(handle: DisposableHandle) = handle.dispose()
}
