/*
 * The WorkManager log tag read by the constraint-proxy receiver (ConstraintProxy's private TAG,
 * built the same way through Logger.tagWithPrefix).
 */
package unnamed;

import androidx.work.Logger;

public final class AlarmCommands {
    private AlarmCommands() {
    }

    public static final String TAG = Logger.tagWithPrefix("ConstraintProxy");
}
