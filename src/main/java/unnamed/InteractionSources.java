/*
 * Static entry point into Compose's MutableInteractionSource factory, under the name the callers
 * use.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class InteractionSources {
    private InteractionSources() {
    }

    public static MutableInteractionSource create() {
        return InteractionSourceKt.MutableInteractionSource();
    }

    /** A LazyColumn with the given modifier, padding and content; every other parameter takes its default. */
    public static void LazyColumn(Modifier modifier, Object state, PaddingValues contentPadding, Object reverseLayout, Object verticalArrangement,
            Object horizontalAlignment, boolean userScrollEnabled, Object flingBehavior, Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, null, contentPadding, false, null, null, null, false, content, composer, 0, 0xFA);
    }
}
