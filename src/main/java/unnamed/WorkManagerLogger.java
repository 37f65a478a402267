/*
 * Process-wide logger created lazily under a lock with level 3, writing to android.util.Log only
 * when its level lets the call's severity through; tagFor builds prefixed tags.
 */
package unnamed;

import android.util.Log;

public final class WorkManagerLogger {
    public static final Object lock = new Object();
    public static volatile WorkManagerLogger instance;
    public final byte kind;
    public final byte logLevel;

    public WorkManagerLogger(final byte kind, final int logLevel) {
        this.kind = kind;
        this.logLevel = (byte)logLevel;
    }

    public static WorkManagerLogger getInstance() {
        WorkManagerLogger current;
        // Every call takes the lock, even after the instance exists.
        synchronized (lock) {
            if (instance == null) {
                instance = new WorkManagerLogger((byte)0, 3);
            }

            current = instance;
        }
        return current;
    }

    public static String tagFor(String s) {
        int length = s.length();
        int capacity = 3 + 20;
        StringBuilder builder = new StringBuilder(capacity);
        builder.append("WM-");
        // Names of 20 or more characters keep their first 20, so a 25-character name gives a
        // 23-character tag; shorter names are kept whole.
        if (length >= 20) {
            String prefix = s.substring(0, 20);
            builder.append(prefix);
        } else {
            builder.append(s);
        }

        return builder.toString();
    }

    public final void error(String tag, String msg) {
        // Log.ERROR is 6 and Log.WARN is 5, so error and warn emit only when logLevel is at or
        // below that severity; the default of 3 passes both.
        if (this.logLevel <= 6) {
            Log.e(tag, msg);
        }

    }

    public final void errorWithThrowable(String tag, String msg, Throwable throwable) {
        if (this.logLevel <= 6) {
            Log.e(tag, msg, throwable);
        }

    }

    public final int getLogLevel() {
        byte kind = this.kind;
        byte level = this.logLevel;
        // Both branches return the stored level, so kind never changes the result.
        switch (kind) {
            case 1:
                return level;
            default:
                return level;
        }
    }

    public final void warn(String tag, String msg) {
        if (this.logLevel <= 5) {
            Log.w(tag, msg);
        }

    }
}
