/*
 * A no-argument hook the compiled share callback calls before it starts the chooser; it only
 * makes sure this runs on a thread with a Looper, where starting an activity is allowed.
 */
package unnamed;

import android.os.Looper;

public final class UiHooks {
    private UiHooks() {
    }

    public static void prepare() {
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("Sharing must start from a thread with a Looper");
        }
    }
}
