/*
 * Compose text's "no foreground style" marker (TextForegroundStyle.Unspecified), under the
 * shortened name the callers use.
 */
package unnamed;

import androidx.compose.ui.text.style.TextForegroundStyle;

public final class dn3 {
    private dn3() {
    }

    public static final TextForegroundStyle a = TextForegroundStyle.Unspecified.INSTANCE;
}
