/*
 * Library helpers under the shortened names the callers use: Compose's spacedBy arrangement, and
 * kotlinx.coroutines' shared-flow fusing (buffer/flowOn applied to a StateFlow).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.fuseSharedFlow

object xs2 {
    @JvmStatic fun U(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic fun <T> x(flow: SharedFlow<T>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
        flow.fuseSharedFlow(context, capacity, onBufferOverflow)
}
