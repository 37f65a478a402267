/*
 * Builds DEFAULT_CONFIG once at class load by copying AppConfig.BASE with zeroed and null values,
 * default theme settings and a fixed final argument.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final AppConfig DEFAULT_CONFIG;

    static {
        ThemeSettings themeSettings = new ThemeSettings(
            ThemeDefaults.DEFAULT, 
            0, 
            0
        );
        AppConfig baseConfig = AppConfig.BASE;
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
