/*
 * Facade: l(context) is the Activity a context wraps, null when there is none
 * (ContextUtils.findActivity).
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class qh {
    private qh() {
    }

    public static Activity l(Context context) {
        return ContextUtils.findActivity(context);
    }
}
