/*
 * A touch-bounds expansion with fixed values: 10 dp at start and end, 40 dp at top and bottom, and
 * aware of layout direction. Since nothing varies between instances, every instance equals every
 * other one and they all share one constant hash code.
 */
package unnamed;

public final class DpTouchBoundsExpansion {
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        return obj instanceof DpTouchBoundsExpansion && DpUtils.isEqual(10f, 10f) && DpUtils.isEqual(40f, 40f) && DpUtils.isEqual(10f, 10f) && DpUtils.isEqual(40f, 40f);
    }

    @Override
    public final int hashCode() {
        return 905970895;
    }

    @Override
    public final String toString() {
        String s = DpUtils.describe(10f);
        String s2 = DpUtils.describe(40f);
        String s3 = DpUtils.describe(10f);
        String s4 = DpUtils.describe(40f);
        return PathBuilderFactory.builder("DpTouchBoundsExpansion(start=", s, ", top=", s2, ", end=").append(s3).append(", bottom=").append(s4).append(", isLayoutDirectionAware=true)").toString();
    }
}
