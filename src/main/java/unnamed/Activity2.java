/*
 * A view group that hosts an Android view inside the Compose layout and runs its pending update
 * (callback) on its own handler, as DispatchFunction's kind 17 posts it. Only the members that
 * code uses are here; subclasses lay out the hosted view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

public abstract class Activity2 extends ViewGroup {
    /** The update to run on the view's thread. */
    public Function0 callback;

    public Activity2(Context context) {
        super(context);
    }
}
