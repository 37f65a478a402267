/*
 * Navigation Compose's type-safe composable destination registration with all defaults
 * (no type map, no deep links, no transitions).
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KClass;

public final class NavHostKt {
    private NavHostKt() {
    }

    public static <T> void register(NavGraphBuilder builder, KClass<T> route, Function4<? super AnimatedContentScope, ? super NavBackStackEntry, ? super Composer, ? super Integer, Unit> content) {
        NavGraphBuilderKt.composable(builder, route, MapsKt.emptyMap(), CollectionsKt.emptyList(), null, null, null, null, null, content);
    }

    /** The same registration for a destination content held as a cached composable lambda. */
    @SuppressWarnings("unchecked")
    public static <T> void register(NavGraphBuilder builder, KClass<T> route, ComposableLambda content) {
        register(builder, route, (Function4) content);
    }
}
