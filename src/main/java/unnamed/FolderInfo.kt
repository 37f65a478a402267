/*
 * A folder of an account as listed over IMAP: full path, display name, special-use type, nesting
 * depth, unread and total counts from STATUS, and whether it can be opened.
 */
package unnamed

data class FolderInfo(
    @JvmField val fullName: String,
    @JvmField val name: String,
    @JvmField val type: FolderType,
    @JvmField val depth: Int,
    @JvmField val unread: Int,
    @JvmField val total: Int,
    @JvmField val selectable: Boolean,
)
