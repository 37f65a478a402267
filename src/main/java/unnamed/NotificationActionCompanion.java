/*
 * The type of NotificationActionReceiver.Companion; the receiver keeps no static state.
 */
package unnamed;

public final class NotificationActionCompanion {
}
