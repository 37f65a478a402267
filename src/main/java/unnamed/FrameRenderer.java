/*
 * Holds the arguments for one call to q04.CertificateCard and makes that call when d is invoked.
 * Each field is copied to a local first, then passed in a different order from its declaration.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class FrameRenderer implements u01 {
    public jr layoutState;
    public ip measureCache;
    public yf2 scrollState;
    public boolean isDirty;
    public v01 drawState;
    public i83 textStyle;
    public int flags;
    public er paintState;
    public short depth;
    public f01 parent;
    public rz1 constraints;

    @Override
    public final Object d(Object composer, Object changed) {
        f01 parent = this.parent;
        rz1 constraints = this.constraints;
        boolean isDirty = this.isDirty;
        i83 textStyle = this.textStyle;
        er paintState = this.paintState;
        jr layoutState = this.layoutState;
        ip measureCache = this.measureCache;
        yf2 scrollState = this.scrollState;
        v01 drawState = this.drawState;
        int flags = this.flags;
        short depth = this.depth;
        t11 currentComposer = (t11) composer;
        // Bit 1 is always set in flags before the value goes through updateChangedFlags, whatever flags holds.
        q04.CertificateCard(parent, constraints, isDirty, textStyle, paintState, layoutState, measureCache, scrollState, drawState, currentComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), depth);
        return Unit.INSTANCE;
    }
}
