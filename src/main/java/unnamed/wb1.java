/*
 * Non-composable Compose helpers, under the short names the callers use: the composition
 * coroutine scope behind rememberCoroutineScope, and the vertical scroll modifier; h0
 * (rememberScrollState) and a (DisposableEffect) call composables with the composer; g is the
 * separator entry of a text context menu, i0 records a removed slot value.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

public final class wb1 {
    private wb1() {
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void e(Object key1, Object key2, u01 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** LaunchedEffect(key, block). */
    public static void d(u01 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static CoroutineScope v(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static Modifier k0(Modifier modifier, ScrollState state, boolean enabled) {
        return ScrollKt.verticalScroll(modifier, state, enabled, null, false);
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
