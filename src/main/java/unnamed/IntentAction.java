/*
 * What an incoming intent asks the app to do, as MainActivity.parseIntent reads it: write a
 * message (ComposeAction), open one message (OpenMessageAction) or open the inbox
 * (OpenInboxAction). MainActivity publishes it to the app's intentState for the screen to act on.
 */
package unnamed;

public abstract class IntentAction {
}
