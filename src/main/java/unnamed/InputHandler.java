/*
 * A back-gesture handler registered with an InputDispatcher through a DataHub (kept in
 * dispatcher while registered). Only enabled handlers are picked; priority 0 is an overlay,
 * 1 the default.
 */
package unnamed;

public abstract class InputHandler {
    public DataHub dispatcher;
    public boolean enabled;
    public int priority;

    protected InputHandler(boolean enabled, int priority) {
        this.enabled = enabled;
        this.priority = priority;
    }

    /** A gesture this handler was picked for has started. */
    public abstract void onStart(InputEvent event);
}
