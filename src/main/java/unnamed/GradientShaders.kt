/*
 * The gradient brushes the copied library code writes in Java: Shader2 is Compose's ShaderBrush
 * with the shader built from the packed size (x in the high, y in the low 32 bits), and the two
 * factories build the platform shaders from packed points, colours and stops (Compose's
 * LinearGradientShader / RadialGradientShader).
 */
package unnamed

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode

private fun offsetOf(packed: Long): Offset =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

private fun tileModeOf(mode: Int): TileMode = when (mode) {
    1 -> TileMode.Repeated
    2 -> TileMode.Mirror
    3 -> TileMode.Decal
    else -> TileMode.Clamp
}

abstract class Shader2 : ShaderBrush() {
    abstract fun createShader(size: Long): Shader

    final override fun createShader(size: Size): Shader =
        createShader((size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL))
}

object LinearShaderFactory {
    fun linearGradient(from: Long, to: Long, colors: IntArray, stops: FloatArray?, tileMode: Int): Shader =
        LinearGradientShader(offsetOf(from), offsetOf(to), colors.map { Color(it) }, stops?.toList(), tileModeOf(tileMode))
}

object ShaderFactory {
    fun createRadialGradient(center: Long, radius: Float, colors: LongArray, stops: FloatArray?, tileMode: Int): Shader =
        RadialGradientShader(offsetOf(center), radius, colors.map { Color(it.toULong()) }, stops?.toList(), tileModeOf(tileMode))
}
