/*
 * WorkManager's log tag for WorkerFactory (Logger.tagWithPrefix("WorkerFactory"), private in the
 * library), under a short name.
 */
package unnamed;

import androidx.work.Logger;

public final class f14 {
    private f14() {
    }

    public static final String a = Logger.tagWithPrefix("WorkerFactory");
}
