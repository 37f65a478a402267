/*
 * Foundation's selection handle semantics value for Java callers (library-internal part):
 * position is the offset provider's offset, packed (x bits high, y bits low); of builds the
 * SelectionHandleInfo (handle, packed position, anchor, visible) that the handle's semantics set
 * (typed Any and T: the library types are internal).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.ui.geometry.Offset

object SelectionHandleInfos {
    @JvmStatic
    fun position(provider: Any): Long {
        val offset = (provider as OffsetProvider).provide()
        return (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> of(handle: Any, position: Long, anchor: Any, visible: Boolean): T =
        SelectionHandleInfo(
            handle as Handle,
            Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt())),
            anchor as SelectionHandleAnchor,
            visible
        ) as T
}
