/*
 * Draw scope of one layout node layer: p is the shared draw scope, q the node currently drawing;
 * B converts dp to pixels, a draws the node's content (contentDrawer), getLayoutDirection gives
 * the direction of the layout.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class fi1 {
    public final wt p;
    public lm0 q;
    public Runnable contentDrawer;

    public fi1(wt p) {
        this.p = p;
    }

    public final float B(float dp) {
        hh0 density = p.q_2.i();
        return dp * (density != null ? density.density : 1.0F);
    }

    public final void a() {
        if (contentDrawer != null) {
            contentDrawer.run();
        }
    }

    public final LayoutDirection getLayoutDirection() {
        return p.q_2.k() == mh1.Rtl ? LayoutDirection.Rtl : LayoutDirection.Ltr;
    }
}
