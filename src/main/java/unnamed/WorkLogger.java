/*
 * WorkManager's logger and its tag helper.
 */
package unnamed;

import androidx.work.Logger;

/**
 * Static pass-throughs to WorkManager's Logger: the current logger, and a tag with Logger's
 * prefix.
 */
public final class WorkLogger {
    private WorkLogger() {
    }

    public static Logger get() {
        return Logger.get();
    }

    public static String tagWithPrefix(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
