/*
 * Places up to four placeables in the jl2 scope passed to h. An optional prefix is centred above
 * the row, then start, middle and end go at their stored x offsets. Each y is a float gap plus
 * bottomGap, rounded by MathKt.roundToInt, and all inputs come from fields the caller fills before h runs.
 */
package unnamed;

import kotlin.math.MathKt;
import kotlin.Unit;

public final class RowLayoutPainter implements q01
{
    public float topGap;
    public float bottomGap;
    public kl2 middlePlaceable;
    public float startGap;
    public int middleX;
    public kl2 startPlaceable;
    public float middleGap;
    public int startX;
    public kl2 endPlaceable;
    public int endX;
    public float endGap;
    public int totalWidth;
    public hh0 density;
    public kl2 prefixPlaceable;
    public boolean hasPrefix;

    @Override
    public final Object h(Object obj) {
        kl2 prefixPlaceable = this.prefixPlaceable;
        boolean hasPrefix     = this.hasPrefix;
        float startGap        = this.startGap;
        kl2 startPlaceable    = this.startPlaceable;
        int startX            = this.startX;
        float topGap          = this.topGap;
        float bottomGap       = this.bottomGap;
        kl2 middlePlaceable   = this.middlePlaceable;
        int middleX           = this.middleX;
        float middleGap       = this.middleGap;
        kl2 endPlaceable      = this.endPlaceable;
        int endX              = this.endX;
        float endGap          = this.endGap;
        int totalWidth        = this.totalWidth;
        // The field is declared as zv1 but read as hh0 so that B() can resolve
        // Dimens.DividerHeight.
        hh0 density           = this.density;

        jl2 aNode = (jl2) obj;
        if (prefixPlaceable != null) {
            // centred horizontally, lifted by the divider height above the middle row
            jl2.m(aNode, prefixPlaceable, (totalWidth - prefixPlaceable.width) / 2,
                    MathKt.roundToInt(middleGap - density.B(Dimens.DividerHeight) + bottomGap));
        }

        // Start is skipped only when there is no prefix and startGap is exactly zero.
        if (hasPrefix || startGap != 0.0F) {
            jl2.m(aNode, startPlaceable, startX, MathKt.roundToInt(topGap + bottomGap));
        }

        // Middle and end are placed unconditionally.
        jl2.m(aNode, middlePlaceable, middleX, MathKt.roundToInt(middleGap + bottomGap));

        jl2.m(aNode, endPlaceable, endX, MathKt.roundToInt(endGap + bottomGap));
        return Unit.INSTANCE;
    }
}
