/*
 * Shadow values under the names the callers read them by: d is no shadow.
 */
package unnamed;

import androidx.compose.ui.graphics.Shadow;

public final class f83 {
    private f83() {
    }

    public static final Shadow d = Shadow.Companion.getNone();
}
