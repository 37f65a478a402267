/*
 * Screen density of a draw context: pixels per dp and the font scale.
 */
package unnamed;

public final class hh0 {
    public final float density;
    public final float fontScale;

    public hh0(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    /** A dp length in pixels at this density. */
    public final float B(float dp) {
        return dp * density;
    }
}
