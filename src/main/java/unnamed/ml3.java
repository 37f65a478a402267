/*
 * Text decorations under the names the callers read them by: b none, c underline.
 */
package unnamed;

import androidx.compose.ui.text.style.TextDecoration;

public final class ml3 {
    private ml3() {
    }

    public static final TextDecoration b = TextDecoration.Companion.getNone();
    public static final TextDecoration c = TextDecoration.Companion.getUnderline();
}
