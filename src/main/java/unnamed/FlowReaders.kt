/*
 * Static entry point into kotlinx.coroutines' Flow.first, under the name the callers use.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object FlowReaders {
    @JvmStatic
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()
}

/** Flow.first as an extension under the name the callers use. */
suspend fun <T> Flow<T>.firstValue(): T = first()
