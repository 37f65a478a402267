/*
 * Compose helpers, under the short names the callers use: d (LaunchedEffect with the key last),
 * h0 (rememberScrollState) and a (DisposableEffect) call composables with the composer; g is the
 * separator entry of a text context menu, i0 records a removed slot value.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

public final class wb1 {
    private wb1() {
    }

    /** LaunchedEffect(key, block). */
    public static void d(u01 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static ScrollState h0(Composer composer) {
        return UiBodies.scrollState(composer, 0);
    }

    // DisposableEffect(key) { effect(this) }.
    public static void a(Object key, Function1 effect, Composer composer) {
        UiBodies.effect(key, (Function1<DisposableEffectScope, DisposableEffectResult>) effect, composer, 0);
    }

    // The separator entry of a text context menu (see a50).
    public static final Object g = a50.SEPARATOR;

    // Records a slot value being removed at an index.
    public static void i0(va3 consumer, int index, Object value) {
        consumer.removed.add(value);
    }
}
