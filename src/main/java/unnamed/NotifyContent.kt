/*
 * How much of a new message a notification shows: sender and subject, only the sender, or
 * nothing but the fact that mail arrived. Kotlin code also calls it NotificationPreview or
 * NotificationContent.
 */
package unnamed

enum class NotifyContent {
    SENDER_AND_SUBJECT,
    SENDER_ONLY,
    NOTHING,
}

typealias NotificationPreview = NotifyContent

typealias NotificationContent = NotifyContent
