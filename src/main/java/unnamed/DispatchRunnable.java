/*
 * Completes waiting callers once a component's initialisation settled: with true when it loaded
 * (state 1), false otherwise, or with the failure.
 */
package unnamed;

import java.util.List;

public final class DispatchRunnable implements Runnable {
    private final List listeners;
    private final byte state;
    private final Throwable failure;

    public DispatchRunnable(List listeners, byte state, Throwable failure) {
        this.listeners = listeners;
        this.state = state;
        this.failure = failure;
    }

    @Override
    public void run() {
        for (int i = 0; i != listeners.size(); i++) {
            ListenerEntry listener = (ListenerEntry) listeners.get(i);
            if (failure != null) {
                listener.future.setException(failure);
            } else {
                listener.future.set(Boolean.valueOf(state == 1));
            }
        }
    }
}
