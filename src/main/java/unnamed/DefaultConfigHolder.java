/*
 * Builds DEFAULT_CONFIG once at class load by copying AppConfig.BASE with zeroed and null values,
 * default theme settings and a fixed final argument.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.LineHeightStyle;

public abstract class DefaultConfigHolder {
    public static final TextStyle DEFAULT_CONFIG;

    static {
        LineHeightStyle themeSettings = ThemeSettings.create(
            ThemeDefaults.DEFAULT, 
            0, 
            0
        );
        TextStyle baseConfig = AppConfig.BASE;
        DEFAULT_CONFIG = AppConfig.copyWith(
            baseConfig, 
            0L, 
            0L, 
            null, 
            null, 
            0L, 
            0L, 
            themeSettings, 
            15204351
        );
    }
}
