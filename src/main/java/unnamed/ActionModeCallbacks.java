/*
 * The callbacks of a text action mode (create, prepare, item clicked, destroyed); an
 * ActionModeCallbackWrapper hands them to the platform as a floating mode's callback.
 */
package unnamed;

import android.view.ActionMode;

public interface ActionModeCallbacks extends ActionMode.Callback {
}
