/*
 * The CompositionLocal through which screens reach the app's navigator (RouteNavigator); the
 * navigation host provides it, and it is null where none is provided.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class NavigatorLocals {
    private NavigatorLocals() {
    }

    public static final ProvidableCompositionLocal<RouteNavigator> LOCAL_NAVIGATOR =
            CompositionLocalKt.staticCompositionLocalOf(() -> null);

    public static final ProvidableCompositionLocal<RouteNavigator> localNavigator = LOCAL_NAVIGATOR;
}
