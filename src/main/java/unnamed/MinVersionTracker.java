/*
 * Delivers a callback through delegate while minVersion holds the lower of its current value and
 * the callback's own minimum, then sets minVersion to the callback's minimum.
 */
package unnamed;

public final class MinVersionTracker {
    public LifecycleState minVersion;
    public ResultListener delegate;

    public void track(Dispatcher dispatcher, Callback callback) {
        LifecycleState lifecycleState = callback.getMinVersion();
        LifecycleState minLifecycleState = minVersion;

        // Throws NullPointerException when minVersion is unset.
        minLifecycleState.getClass();
        if (lifecycleState.compareTo(minLifecycleState) < 0) {
            minLifecycleState = lifecycleState;
        }
        this.minVersion = minLifecycleState;
        delegate.deliver(dispatcher, callback);
        this.minVersion = lifecycleState;
    }
}
