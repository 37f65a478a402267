/*
 * Initialisation of a shared component with callbacks for when it is done: state 0 pending, 1
 * loaded, 2 failed; listeners registered while pending are dispatched on the handler when the
 * state settles.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class PendingDispatch {
    private static final PendingDispatch INSTANCE = new PendingDispatch();

    public final Object rwLock = new ReentrantReadWriteLock();
    public final ArrayList pending = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile byte state;

    public static PendingDispatch getInstance() {
        return INSTANCE;
    }

    public int getState() {
        ((ReadWriteLock) rwLock).readLock().lock();
        try {
            return state;
        } finally {
            ((ReadWriteLock) rwLock).readLock().unlock();
        }
    }

    /**
     * Settles the state and dispatches every listener that waited for it.
     */
    public void settle(byte newState) {
        List listeners;
        ((ReadWriteLock) rwLock).writeLock().lock();
        try {
            state = newState;
            listeners = new ArrayList(pending);
            pending.clear();
        } finally {
            ((ReadWriteLock) rwLock).writeLock().unlock();
        }
        handler.post(new DispatchRunnable(listeners, newState, null));
    }
}
