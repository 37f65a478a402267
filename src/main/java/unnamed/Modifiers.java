/*
 * Static entry point into Compose's Modifier.clip, under the name the callers use.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public final class Modifiers {
    private Modifiers() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** The modifier with a background of the packed colour in the shape. */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return Packed.background(modifier, color, shape);
    }
}
