/*
 * Provides one shared type style, the large label style, assigned once during class
 * initialization.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class TypographyDefaults {
    public static final TypographyKeyTokens labelLargeStyle;

    static {
        ColorSchemeKeyTokens colorToken = ColorSchemeKeyTokens.Error;
        ShapeKeyTokens shapeToken = ShapeKeyTokens.CornerLarge;
        labelLargeStyle = TypographyKeyTokens.LabelLarge;
    }
}
