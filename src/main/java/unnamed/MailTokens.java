/*
 * Holds shared styling constants for mail screens: an outline color token, two padding sizes and a
 * border width.
 */
package unnamed;

public abstract class MailTokens {
    static {
        ColorToken surfaceContainerLow = ColorToken.SurfaceContainerLow;
        ShapeToken cornerExtraLargeTop = ShapeToken.CornerExtraLargeTop;
    }

    public static final ColorToken outlineColor = ColorToken.OnSurfaceVariant;
    public static final float paddingSmall = 4;
    public static final float paddingLarge = 32;
    public static final float borderWidth = 1;
}
