/*
 * Boxing of a Compose TextRange kept packed in a long (start high, end low 32 bits), for Java
 * code that saves and restores text field values.
 */
package unnamed

import androidx.compose.ui.text.TextRange

object TextRangeBoxes {
    @JvmStatic
    fun box(packed: Long): Any = TextRange((packed shr 32).toInt(), packed.toInt())

    @JvmStatic
    fun unbox(range: Any?): Long = (range as TextRange).packed
}
