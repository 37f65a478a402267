/*
 * The special use of a folder, from IMAP special-use attributes or the usual localized names;
 * OTHER for ordinary folders. Stored by name in the folders cache table.
 */
package unnamed

enum class FolderType {
    INBOX,
    DRAFTS,
    SENT,
    ARCHIVE,
    ALL,
    FLAGGED,
    JUNK,
    TRASH,
    OTHER,
}
