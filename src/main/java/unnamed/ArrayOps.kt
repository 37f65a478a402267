/*
 * Assorted library helpers under one name: Compose text-range clamping and rectangle conversion,
 * BouncyCastle's symmetric key length, and the persistent-vector index digit.
 */
package unnamed

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.coerceIn
import org.bouncycastle.bcpg.SymmetricKeyUtils

object ArrayOps {
    /** TextRange.coerceIn(0, length) on a packed (start shl 32 | end) range, repacked the same way. */
    @JvmStatic
    fun coerce(length: Int, range: Long): Long {
        val r = TextRange((range ushr 32).toInt(), range.toInt()).coerceIn(0, length)
        return (r.start.toLong() shl 32) or (r.end.toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun toMidpoint(rect: RectF): Rect = rect.toComposeRect()

    @JvmStatic
    fun bitLengthOf(algorithm: Int): Int = SymmetricKeyUtils.getKeyLengthInBits(algorithm)

    /** The 5-bit digit of a persistent vector index at the given shift. */
    @JvmStatic
    fun indexAt(index: Int, shift: Int): Int = (index shr shift) and 31
}
