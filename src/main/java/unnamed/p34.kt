/*
 * Compose foundation's brush border modifier, kotlinx.coroutines' Channel factory and Kotlin's
 * InputStream.copyTo, under the names the callers use.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.channels.Channel

object p34 {
    @JvmStatic
    fun s(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(Dp(width), brush, shape)

    /** Channel(capacity); mask bit 0 means capacity was defaulted (RENDEZVOUS). */
    @JvmStatic
    fun d(capacity: Int, mask: Int, marker: Any?): Channel<Any?> =
        Channel(if (mask and 1 != 0) Channel.RENDEZVOUS else capacity)

    @JvmStatic
    fun t(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}
