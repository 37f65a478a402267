/*
 * Context helpers: findActivity unwraps context wrappers down to the Activity, null when there is
 * none.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The Job of a coroutine context, or null when it has none. */
    public static Job jobOf(CoroutineContext context) {
        return (Job) context.get(Job.Key);
    }
}
