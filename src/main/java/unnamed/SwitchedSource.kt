/*
 * The value a date picker's month list watches (kind 0): the index of the first visible month of
 * the list state in source, read inside snapshotFlow.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

class SwitchedSource(@JvmField val kind: Byte) : Function0<Any?> {
    @JvmField
    var source: Any? = null

    override fun invoke(): Any? = (source as LazyListState).firstVisibleItemIndex
}
