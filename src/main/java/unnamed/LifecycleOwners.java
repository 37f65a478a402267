/*
 * Looks up the LifecycleOwner set on a view tree (ViewTreeLifecycleOwner).
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class LifecycleOwners {
    private LifecycleOwners() {
    }

    public static LifecycleOwner find(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
