/*
 * Collects fixed theme constants: four colour roles and three opacity levels, namely full, 0.38
 * for disabled and 0.1 for a state layer.
 */
package unnamed;

public abstract class ThemeTokens {
    public static final ColorRole PrimaryColor = ColorRole.Primary;
    public static final ColorRole OnPrimaryColor = ColorRole.OnPrimary;
    public static final ColorRole OnSurfaceColor = ColorRole.OnSurface;
    public static final ColorRole OnSurfaceVariantColor = ColorRole.OnSurfaceVariant;
    public static final float StateLayerOpacity = 0.1F;
    public static final float DisabledOpacity = 0.38F;
    public static final float FullOpacity = 1.0F;
}
