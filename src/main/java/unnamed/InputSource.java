/*
 * A source of back gestures (system back, predictive back, a key) connected to an
 * InputDispatcher; it hears whether any enabled handler is there to take its gestures.
 */
package unnamed;

public abstract class InputSource {
    public abstract void onEnabledChanged(boolean hasEnabledHandlers);
}
