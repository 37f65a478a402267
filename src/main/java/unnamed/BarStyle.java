/*
 * A system bar's style for edge-to-edge: the scrims for light and dark mode, the night mode it is
 * fixed to (0 follows the system) and the check that tells dark mode from the resources. toStyle
 * gives activity's SystemBarStyle with the same values.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.activity.SystemBarStyle;

import kotlin.jvm.functions.Function1;

public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    public final Function1 detectDarkMode;

    public BarStyle(int lightScrim, int darkScrim, int nightMode, Function1 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.detectDarkMode = detectDarkMode;
    }

    public SystemBarStyle toStyle() {
        switch (nightMode) {
            case Configuration.UI_MODE_NIGHT_YES:
                return SystemBarStyle.Companion.dark(darkScrim);
            case Configuration.UI_MODE_NIGHT_NO:
                return SystemBarStyle.Companion.light(lightScrim, darkScrim);
            default:
                return SystemBarStyle.Companion.auto(lightScrim, darkScrim, detectDarkMode);
        }
    }
}
