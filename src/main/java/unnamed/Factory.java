/*
 * A function without arguments that the app writes as a class and hands to the library (click
 * actions, effect and state initialisers); the library calls it through invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

// Also an ActionCallback: a row's click action may be one of these (SettingsContentBlock's key task).
public interface Factory extends Function0, ActionCallback {
    // The app's classes write the body as invoke; get runs it.
    @Override
    Object invoke();

    @Override
    default Object get() {
        return invoke();
    }
}
