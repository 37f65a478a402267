/*
 * Holds the log tag for data messages, built with the shared prefix.
 */
package unnamed;

public abstract class LogTags {
    public static final String TAG = WorkLogger.tagWithPrefix("Data");
}
