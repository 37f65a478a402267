/*
 * The view that input connections are created for.
 */
package unnamed;

import android.view.View;

public final class InputTarget {
    public View view;
}
