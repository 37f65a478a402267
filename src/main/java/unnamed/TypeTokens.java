/*
 * Material 3's default type scale (TypographyTokens), one TextStyle per role.
 */
package unnamed;

import androidx.compose.material3.tokens.TypographyTokens;
import androidx.compose.ui.text.TextStyle;

/**
 * The fields are read once, when the class is first initialized, straight from Material 3's token
 * object rather than from the composition. A Typography provided through MaterialTheme therefore
 * does not change them; code that should follow a themed typography has to read
 * MaterialTheme.typography instead.
 */
public final class TypeTokens {
    private TypeTokens() {
    }

    /**
     * Within each role group the fields run Large, Medium, Small, and each is a complete TextStyle
     * that can be passed as a style or changed with copy.
     */
    public static final TextStyle displayLarge = TypographyTokens.INSTANCE.getDisplayLarge();
    public static final TextStyle displayMedium = TypographyTokens.INSTANCE.getDisplayMedium();
    public static final TextStyle displaySmall = TypographyTokens.INSTANCE.getDisplaySmall();
    public static final TextStyle headlineLarge = TypographyTokens.INSTANCE.getHeadlineLarge();
    public static final TextStyle headlineMedium = TypographyTokens.INSTANCE.getHeadlineMedium();
    public static final TextStyle headlineSmall = TypographyTokens.INSTANCE.getHeadlineSmall();
    public static final TextStyle titleLarge = TypographyTokens.INSTANCE.getTitleLarge();
    public static final TextStyle titleMedium = TypographyTokens.INSTANCE.getTitleMedium();
    public static final TextStyle titleSmall = TypographyTokens.INSTANCE.getTitleSmall();
    public static final TextStyle bodyLarge = TypographyTokens.INSTANCE.getBodyLarge();
    public static final TextStyle bodyMedium = TypographyTokens.INSTANCE.getBodyMedium();
    public static final TextStyle bodySmall = TypographyTokens.INSTANCE.getBodySmall();
    public static final TextStyle labelLarge = TypographyTokens.INSTANCE.getLabelLarge();
    public static final TextStyle labelMedium = TypographyTokens.INSTANCE.getLabelMedium();
    public static final TextStyle labelSmall = TypographyTokens.INSTANCE.getLabelSmall();
}
