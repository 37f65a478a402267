/*
 * Static entry point into AndroidX Activity's edge-to-edge setup.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

public final class SystemBars {
    private SystemBars() {
    }

    /**
     * Passes both platform styles straight to EdgeToEdge.enable without changing them.
     */
    public static void applyEdgeToEdge(ComponentActivity activity, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle) {
        EdgeToEdge.enable(activity, statusBarStyle, navigationBarStyle);
    }

    /**
     * Converts each BarStyle with toStyle first, then enables edge-to-edge exactly as the other
     * overload does.
     */
    public static void applyEdgeToEdge(ComponentActivity activity, BarStyle statusBarStyle, BarStyle navigationBarStyle) {
        EdgeToEdge.enable(activity, statusBarStyle.toStyle(), navigationBarStyle.toStyle());
    }
}
