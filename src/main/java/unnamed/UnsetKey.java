/*
 * The id of the main thread, whose thread-local value is kept in a field of its own; -1 when there
 * is no main looper.
 */
package unnamed;

import android.os.Looper;

public final class UnsetKey {
    private UnsetKey() {
    }

    public static final long UNSET_ID = mainThreadId();

    private static long mainThreadId() {
        try {
            return Looper.getMainLooper().getThread().getId();
        } catch (RuntimeException e) {
            return -1L;
        }
    }
}
