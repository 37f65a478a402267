/*
 * Static entry point into Compose UI's modifier materialization (composed modifiers composed with
 * the current composition locals), under the name the callers use.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class FieldElement {
    private FieldElement() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Two coroutine context elements as one context (CoroutineContext.plus). */
    public static kotlin.coroutines.CoroutineContext combine(kotlin.coroutines.CoroutineContext first, kotlin.coroutines.CoroutineContext second) {
        return first.plus(second);
    }

    /** The clear (cross) icon of the editor's pieces. */
    public static androidx.compose.ui.graphics.vector.ImageVector clearIcon() {
        return PieceIcons.clear();
    }
}
