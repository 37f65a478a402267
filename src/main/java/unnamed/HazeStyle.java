/*
 * The haze (background blur) style: background colour, tints, blur radius in dp, noise factor and
 * the tint used when the blur is unavailable. DEFAULTS is the unspecified style (nothing set).
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class HazeStyle {
    public static final HazeStyle DEFAULTS = new HazeStyle(ColorValues.DEFAULT, Collections.emptyList(), Float.NaN, -1.0f, null);

    public final long backgroundColor;
    public final List tints;
    public final float blurRadius;
    public final float noiseFactor;
    public final HazeTint fallbackTint;

    public HazeStyle(long backgroundColor, List tints, float blurRadius, float noiseFactor, HazeTint fallbackTint) {
        this.backgroundColor = backgroundColor;
        this.tints = tints;
        this.blurRadius = blurRadius;
        this.noiseFactor = noiseFactor;
        this.fallbackTint = fallbackTint;
    }
}
