/*
 * Provides one shared type style, the large label style, assigned once during class
 * initialization.
 */
package unnamed;

public abstract class TypographyDefaults {
    public static final TypeStyle labelLargeStyle;

    static {
        ColorToken colorToken = ColorToken.Error;
        ShapeToken shapeToken = ShapeToken.CornerLarge;
        labelLargeStyle = TypeStyle.LabelLarge;
    }
}
