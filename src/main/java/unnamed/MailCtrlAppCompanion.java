/*
 * The type of MailCtrlApp.Companion; the application's static state is MailCtrlApp.instance.
 */
package unnamed;

public final class MailCtrlAppCompanion {
}
