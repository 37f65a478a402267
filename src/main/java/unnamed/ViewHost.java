/*
 * Holds the Android view a composition is shown in.
 */
package unnamed;

import android.view.View;

public final class ViewHost {
    public View view;
}
