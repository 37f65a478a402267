/*
 * Non-composable Compose helpers: the composition coroutine scope behind rememberCoroutineScope,
 * and the shared scroll modifier (the last argument says whether it scrolls vertically).
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

/**
 * Static bridges into Compose runtime and foundation functions. They supply the default arguments
 * and changed flags that Kotlin callers get implicitly: a composition coroutine scope, scroll
 * modifiers, LaunchedEffect with one or two keys, and a remembered scroll state.
 */
public final class EffectUtils {
    private EffectUtils() {
    }

    public static CoroutineScope createCoroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static Modifier horizontalScroll(Modifier modifier, ScrollState state, boolean isVertical) {
        // Has the same body as verticalScroll: only isVertical picks the axis. Scrolling is always
        // enabled, flingBehavior is null (the default), and reverseScrolling is false.
        return isVertical ? ScrollKt.verticalScroll(modifier, state, true, null, false) : ScrollKt.horizontalScroll(modifier, state, true, null, false);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean isVertical) {
        return isVertical ? ScrollKt.verticalScroll(modifier, state, true, null, false) : ScrollKt.horizontalScroll(modifier, state, true, null, false);
    }

    public static void LaunchedEffect(Function2 block, Composer composer, Object key) {
        // The trailing 0 is the changed-flags argument passed with the composer.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void LaunchedEffectPair(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        // Initial position is 0. The last two arguments are the changed flags and the default
        // mask, where 1 marks the initial argument as defaulted.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
