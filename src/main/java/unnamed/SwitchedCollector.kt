/*
 * Reports the month a date picker's month list shows (kind 2): on each change of the first
 * visible item of the list state (origin), the item's year (offset from the first year of the
 * year range in extra) and month become a calendar month of the calendar model (sink), and its
 * start in UTC milliseconds goes to callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.internal.CalendarModel
import kotlinx.coroutines.flow.FlowCollector

class SwitchedCollector(@JvmField val kind: Byte) : FlowCollector<Any?> {
    @JvmField
    var origin: Any? = null

    @JvmField
    var callback: Any? = null

    @JvmField
    var sink: Any? = null

    @JvmField
    var extra: Any? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val index = (origin as LazyListState).firstVisibleItemIndex
        val yearOffset = index / 12
        val month = index % 12 + 1
        val calendar = sink as CalendarModel
        val shown = calendar.getMonth((extra as IntRange).first + yearOffset, month)
        (callback as (Long) -> Unit).invoke(shown.startUtcTimeMillis)
    }
}
