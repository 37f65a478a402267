/*
 * One page of message rows fetched from a folder, and whether older messages remain on the server.
 */
package unnamed

data class MailResult(
    @JvmField val messages: List<MessageInfo>,
    @JvmField val hasMore: Boolean,
)
