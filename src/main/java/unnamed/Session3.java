/*
 * One input-method session of a text field: the input connections handed to the keyboard while it
 * lasts. dispose ends the session: it closes every connection still alive and refuses new ones.
 */
package unnamed;

import android.view.inputmethod.InputConnection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlinx.coroutines.DisposableHandle;

public final class Session3 implements DisposableHandle {
    private final Object lock = new Object();
    private final ArrayList<WeakReference<InputConnection>> connections = new ArrayList<>();
    private boolean disposed;

    /** Registers a connection given to the keyboard; after dispose it is closed at once. */
    public void add(InputConnection connection) {
        synchronized (lock) {
            if (!disposed) {
                connections.add(new WeakReference<>(connection));
                return;
            }
        }
        connection.closeConnection();
    }

    @Override
    public void dispose() {
        ArrayList<WeakReference<InputConnection>> open;
        synchronized (lock) {
            if (disposed) {
                return;
            }
            disposed = true;
            open = new ArrayList<>(connections);
            connections.clear();
        }
        for (WeakReference<InputConnection> ref : open) {
            InputConnection connection = ref.get();
            if (connection != null) {
                connection.closeConnection();
            }
        }
    }
}
