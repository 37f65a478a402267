/*
 * Decides whether to show the system prompt for the notification permission or send the user to
 * the app's notification settings, keeping its memory in the "notify_permission" shared
 * preferences. The "asked" key records that a prompt was ever launched, and "auto_asked" records
 * that the automatic first-launch attempt was made. Both public entry points fall back on
 * requestPermission, which records the prompt before launching it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.ResultKt;
import kotlin.Unit;

public final class NotificationPermissionHelper {
    /**
     * When true, openNotificationSettings returns at once.
     */
    public boolean finished;
    /**
     * When true, no automatic prompt is made and openNotificationSettings goes straight to the
     * settings screen.
     */
    public boolean suppressed;
    public ActivityResultLauncher launcher;
    public Context context;

    public final void requestPermission() {
        // Marks asked first, so later checks treat the permission as already requested.
        this.context.getSharedPreferences("notify_permission", 0).edit().putBoolean("asked", true).apply();
        qg.c();
        this.launcher.launch("android.permission.POST_NOTIFICATIONS");
    }

    public final void requestOnFirstLaunch() {
        Context context = this.context;
        // The automatic request is made at most once.
        if (this.suppressed || context.getSharedPreferences("notify_permission", 0).getBoolean("auto_asked", false)) {
            return;
        }
        // auto_asked is written before the decision below, so even a skipped prompt uses up the
        // one automatic attempt.
        context.getSharedPreferences("notify_permission", 0).edit().putBoolean("auto_asked", true).apply();
        boolean asked = context.getSharedPreferences("notify_permission", 0).getBoolean("asked", false);
        // After an earlier prompt, another is made only when an Activity is found and the system
        // says a rationale should be shown.
        if (asked) {
            Activity activity = qh.l(context);
            if (activity == null || !activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                return;
            }
        }
        requestPermission();
    }

    public final void openNotificationSettings() {
        Object result;
        Context context = this.context;
        if (this.finished) {
            return;
        }
        if (!this.suppressed) {
            if (!context.getSharedPreferences("notify_permission", 0).getBoolean("asked", false)) {
                requestPermission();
                return;
            }
            Activity activity = qh.l(context);
            if (activity != null && activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                requestPermission();
                return;
            }
        }
        qg.c();
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the context is not an
            // Activity.
            Intent settingsIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settingsIntent);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // A failure to open the settings screen is caught and turned into a value by ResultKt.createFailure
            // instead of propagating.
            result = ResultKt.createFailure(th);
        }
        tv2.a(result);
    }
}
