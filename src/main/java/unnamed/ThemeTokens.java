/*
 * Collects fixed theme constants: four colour roles and three opacity levels, namely full, 0.38
 * for disabled and 0.1 for a state layer.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ThemeTokens {
    public static final ColorSchemeKeyTokens PrimaryColor = ColorSchemeKeyTokens.Primary;
    public static final ColorSchemeKeyTokens OnPrimaryColor = ColorSchemeKeyTokens.OnPrimary;
    public static final ColorSchemeKeyTokens OnSurfaceColor = ColorSchemeKeyTokens.OnSurface;
    public static final ColorSchemeKeyTokens OnSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final float StateLayerOpacity = 0.1F;
    public static final float DisabledOpacity = 0.38F;
    public static final float FullOpacity = 1.0F;
}
