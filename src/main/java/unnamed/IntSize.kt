/*
 * Boxes a packed Compose IntSize (width in the high 32 bits, height in the low 32), which Java
 * cannot do directly because IntSize is a value class.
 */
package unnamed

import androidx.compose.ui.unit.IntSize as ComposeIntSize

object IntSize {
    @JvmStatic fun box(packed: Long): Any = ComposeIntSize((packed shr 32).toInt(), packed.toInt())
}
