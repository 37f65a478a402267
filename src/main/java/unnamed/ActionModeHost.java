/*
 * The view a floating text action mode is started from, and the action mode it shows (null when
 * none is shown).
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

public final class ActionModeHost {
    public View view;
    public ActionMode actionMode;
}
