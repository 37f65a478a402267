/*
 * Attaches a SwipeCallback to the incoming controller inside a group opened and closed on event.
 * The remembered callback is reused until the theme value, handler or enabled changes; because the
 * callback captures all three, reusing a stale one would keep the old values.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class CachedLambdaInvoker implements ComposeFunction {
    public Factory handler;
    public boolean enabled;

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        Factory handler = this.handler;
        boolean enabled = this.enabled;
        Controller controller = (Controller) modifier;
        Event event = (Event) composer;
        event.startGroup(-196777734);
        long touchTargetSize = ((ThemeValues) event.consume(ThemeLocals.localValues)).value;
        // The non-short-circuit | makes all three changed calls run every time. The callback is
        // rebuilt when any of them reports a change or the slot still holds the EMPTY marker.
        boolean invalid = event.changed(touchTargetSize) | event.changed(handler) | event.changed(enabled);
        Object remembered = event.rememberedValue();
        if (invalid || remembered == ComposerMarkers.EMPTY) {
            SwipeCallback callback = new SwipeCallback();
            remembered = callback;
            callback.touchTargetSize = touchTargetSize;
            callback.handler = handler;
            callback.enabled = enabled;
            VarHandle.storeStoreFence();
            event.updateRememberedValue(remembered);
        }
        Controller result = ModifierHelpers.withCallback(controller, (SingleArgFunction) remembered);
        event.endGroup(false);
        return result;
    }
}
