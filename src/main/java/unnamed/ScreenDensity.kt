/*
 * A context's Compose Density with its size conversions on packed values, callable from Java:
 * toDp turns a pixel Size into a DpSize, toPx a DpSize into a pixel Size (both packed as longs,
 * width in the high and height in the low 32 bits).
 */
package unnamed

import android.content.Context
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

class ScreenDensity(@JvmField val density: Density) {
    @JvmName("toDp")
    fun toDp(packedSize: Long): DpSize = with(density) {
        Size(Float.fromBits((packedSize shr 32).toInt()), Float.fromBits(packedSize.toInt())).toDpSize()
    }

    @JvmName("toPx")
    fun toPx(packedDpSize: Long): Size = with(density) {
        DpSize(Dp(Float.fromBits((packedDpSize shr 32).toInt())), Dp(Float.fromBits(packedDpSize.toInt()))).toSize()
    }

    companion object {
        @JvmStatic
        fun of(context: Context): ScreenDensity = ScreenDensity(Density(context))
    }
}
