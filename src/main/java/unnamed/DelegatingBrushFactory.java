/*
 * create ignores size, direction and density and wraps delegate in a new PathOutline on each call.
 */
package unnamed;

public final class DelegatingBrushFactory implements LayoutFactory {
    public ShapePath delegate;

    @Override
    public final ShapeOutline create(long size, Direction direction, DensityInfo density) {
        return new PathOutline(this.delegate);
    }
}
