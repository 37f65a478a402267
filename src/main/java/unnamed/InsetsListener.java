/*
 * A window-insets listener that needs only the insets. Installed on a view through
 * ViewCompat.setOnApplyWindowInsetsListener, it receives each dispatch and returns the insets to
 * pass on.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener extends OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyInsets(WindowInsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onApplyInsets(insets);
    }
}
