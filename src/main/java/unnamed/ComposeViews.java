/*
 * Compose-screen pieces under the names the callers use: render draws a field through its content
 * (Context2), CONTENT is the "send to selected" button label (AppWidgets' send icon).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class ComposeViews {
    private ComposeViews() {
    }

    public static final Function3 CONTENT = AppWidgets.getSendIconLabel();

    public static void render(Context2 content, Object spec, Object value, Object onChange, Object config,
            Composer composer, int changed) {
        content.render(spec, value, onChange, config, composer, changed);
    }
}
