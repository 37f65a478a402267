/*
 * Compose unit conversions on packed values (DpSize, IntSize, Size as longs with the two halves in
 * the high and low 32 bits), under the names the callers use.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toIntSize
import androidx.compose.ui.unit.toSize

object SizePacking {
    @JvmStatic
    @JvmName("pack")
    fun pack(widthDp: Int, heightDp: Int): DpSize = DpSize(widthDp.dp, heightDp.dp)

    @JvmStatic
    @JvmName("toSize")
    fun toSize(packedIntSize: Long): Size = IntSize((packedIntSize shr 32).toInt(), packedIntSize.toInt()).toSize()

    @JvmStatic
    @JvmName("toIntSize")
    fun toIntSize(packedSize: Long): IntSize =
        Size(Float.fromBits((packedSize shr 32).toInt()), Float.fromBits(packedSize.toInt())).toIntSize()
}
