/*
 * Placement callback that aligns a measured item of the given width and height against an anchor
 * offset, then places it at the resulting position in the node passed to invoke.
 */
package unnamed;

public final class OffsetPlacer extends ArityLambda implements UnaryFunction {
    public final AlignedNode context;
    public final long anchorOffset;
    public final int widthPx;
    public final int heightPx;
    public final MeasuringScope density;
    public final PlacedItem placeable;

    public OffsetPlacer(AlignedNode context, long anchorOffset,
                       int xPadding, int yPadding,
                       MeasuringScope layoutScope, PlacedItem placeable) {
        super(1);
        this.context = context;
        this.anchorOffset = anchorOffset;
        this.widthPx = xPadding;
        this.heightPx = yPadding;
        this.density = layoutScope;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        Node scope = (Node) obj;
        Aligner alignment = this.context.alignment;
        // Packs width into the high 32 bits and height into the low 32; the mask stops a negative
        // height from overwriting the width bits. Width 100 and height 50 give (100 << 32) | 50.
        long size = (long) widthPx << 32 | (((long) heightPx) & 4294967295L);
        LayoutDir layoutDirection = this.density.getLayoutDirection();
        // The layout direction is passed so the alignment result can depend on it.
        long position = alignment.align(anchorOffset, size, layoutDirection);
        Node.place(scope, placeable, position);
        return UnitValue.INSTANCE;
    }
}
