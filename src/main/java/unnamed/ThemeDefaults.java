/*
 * The centred line-height alignment (LineHeightStyle.Alignment.Center) as its top ratio.
 */
package unnamed;

public final class ThemeDefaults {
    private ThemeDefaults() {
    }

    public static final float DEFAULT = 0.5F;
}
