/*
 * kotlinx.coroutines' Channel factory, under the name the callers use.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

object p34 {
    /** Channel(capacity); mask bit 0 means capacity was defaulted (RENDEZVOUS). */
    @JvmStatic
    fun d(capacity: Int, mask: Int, marker: Any?): Channel<Any?> =
        Channel(if (mask and 1 != 0) Channel.RENDEZVOUS else capacity)
}
