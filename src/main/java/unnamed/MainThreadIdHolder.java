/*
 * Reads the main thread's ID once during class initialization, so later reads never call Looper
 * again; the class is abstract with only this static member.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThreadIdHolder {
    /** The ID of the main thread, cached at class initialization, or -1 if it cannot be read. */
    public static final long MAIN_THREAD_ID;

    static {
        long threadId;
        try {
            threadId = Looper.getMainLooper().getThread().getId();
        } catch (Exception ignored) {
            threadId = -1;
        }
        MAIN_THREAD_ID = threadId;
    }

}
