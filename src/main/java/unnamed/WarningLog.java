/*
 * Logs a warning about a questionable value without stopping.
 */
package unnamed;

public final class WarningLog {
    private WarningLog() {
    }

    public static void warn(String message) {
        android.util.Log.w("MailCtrl", message);
    }
}
