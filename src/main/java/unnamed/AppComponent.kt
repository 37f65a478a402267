/*
 * The app's object graph as receivers, services and screens see it. It is the container
 * MailCtrlApp builds (AppContainer); every member lives in MailSyncManager.
 */
package unnamed

open class AppComponent : MailSyncManager()
