/*
 * Places measured children (kl2) inside a parent of the given width and layout direction.
 * Relative placements mirror x in right-to-left layouts; U converts dp to whole pixels with the
 * density; p is true while the placement counts in the motion frame of reference. The static
 * members are the placement calls with their defaults (zIndex 0, no layer block).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class jl2 {
    public final int parentWidth;
    public final boolean rtl;
    public final float density;
    public boolean p;

    public jl2(int parentWidth, boolean rtl, float density) {
        this.parentWidth = parentWidth;
        this.rtl = rtl;
        this.density = density;
    }

    public final int U(float dp) {
        return Math.round(dp * density);
    }

    public final void j(kl2 placeable, int x, int y, float zIndex) {
        placeable.placeAt(x, y, zIndex, null);
    }

    private int mirrored(kl2 placeable, int x) {
        return rtl ? parentWidth - placeable.width - x : x;
    }

    public static void k(jl2 scope, kl2 placeable, int x, int y) {
        placeable.placeAt(x, y, 0.0F, null);
    }

    public static void m(jl2 scope, kl2 placeable, int x, int y) {
        placeable.placeAt(scope.mirrored(placeable, x), y, 0.0F, null);
    }

    public static void n(jl2 scope, kl2 placeable, int x, int y) {
        placeable.placeAt(scope.mirrored(placeable, x), y, 0.0F, null);
    }

    // Bit 2 of defaults set means no zIndex was given, bit 3 that no layer block was given.
    public static void p(jl2 scope, kl2 placeable, int x, int y, Function1 layerBlock, int defaults) {
        placeable.placeAt(x, y, 0.0F, (defaults & 8) != 0 ? null : layerBlock);
    }
}
