/*
 * Holds shared styling constants for mail screens: an outline color token, two padding sizes and a
 * border width.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class MailTokens {
    static {
        ColorSchemeKeyTokens surfaceContainerLow = ColorSchemeKeyTokens.SurfaceContainerLow;
        ShapeKeyTokens cornerExtraLargeTop = ShapeKeyTokens.CornerExtraLargeTop;
    }

    public static final ColorSchemeKeyTokens outlineColor = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final float paddingSmall = 4;
    public static final float paddingLarge = 32;
    public static final float borderWidth = 1;
}
