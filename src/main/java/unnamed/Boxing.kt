/*
 * Compose Offset helpers over the packed long the copied library code keeps (x in the high, y in
 * the low 32 bits): Offset's text form, equality and addition; packed reads a boxed Offset.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

object Boxing {
    private fun unpack(packed: Long): Offset =
        Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    private fun pack(offset: Offset): Long =
        (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic fun formatOffset(packed: Long): String = unpack(packed).toString()

    @JvmStatic fun offsetToString(packed: Long): String = unpack(packed).toString()

    @JvmStatic fun describe(packed: Long): String = unpack(packed).toString()

    @JvmStatic fun offsetEquals(first: Long, second: Long): Boolean = first == second

    @JvmStatic fun equalsPacked(first: Long, second: Long): Boolean = first == second

    @JvmStatic fun packed(boxed: Any?): Long = pack(boxed as Offset)
}
