/*
 * A send waiting for its undo-send delay: the outbox item's id and when it goes out.
 */
package unnamed

data class SendProgress(@JvmField val id: String, @JvmField val sendAt: Long)
