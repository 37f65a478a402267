/*
 * The one object graph of the process: MailCtrlApp.onCreate creates it, fills every field in
 * dependency order and publishes it as MailCtrlApp.container.
 */
package unnamed

class AppContainer : AppComponent()
