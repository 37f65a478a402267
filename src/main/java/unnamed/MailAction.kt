/*
 * What a swipe on a message in a list does.
 */
package unnamed

enum class MailAction {
    READ,
    ARCHIVE,
    DELETE,
    FLAG,
    NONE,
}
