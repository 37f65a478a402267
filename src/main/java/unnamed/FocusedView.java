/*
 * Compose's LocalView composition local, under the name the callers use.
 */
package unnamed;

import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class FocusedView {
    private FocusedView() {
    }

    public static final ProvidableCompositionLocal<View> localView = AndroidCompositionLocals_androidKt.getLocalView();
}
