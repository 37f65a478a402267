/*
 * The composition local that gives the platform text toolbar.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TextToolbar;

public final class ToolbarLocals {
    private ToolbarLocals() {
    }

    public static final ProvidableCompositionLocal<TextToolbar> host = CompositionLocalsKt.getLocalTextToolbar();
}
