/*
 * A window of cached message rows of one folder, newest first, with the lowest UID it covers
 * (null for an empty folder), whether older rows exist below it and the folder's unread count.
 */
package unnamed

class MessageWindow(
    @JvmField val messages: List<MessageInfo>,
    @JvmField val oldestUid: Long?,
    @JvmField val hasOlder: Boolean,
    @JvmField val unread: Int,
)
