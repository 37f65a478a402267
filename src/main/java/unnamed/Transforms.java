/*
 * Compose's identity visual transformation for text fields (VisualTransformation.None).
 */
package unnamed;

import androidx.compose.ui.text.input.VisualTransformation;

public final class Transforms {
    private Transforms() {
    }

    public static final VisualTransformation NONE = VisualTransformation.Companion.getNone();
}
