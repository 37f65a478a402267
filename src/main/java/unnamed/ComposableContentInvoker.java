/*
 * Adapts stored rendering parameters to a two-argument callback. Each invoke copies the fields
 * into locals and passes them, with the scope argument cast to Event, to StyledContent.render. All
 * fields must be assigned before invoke is called.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableContentInvoker implements Function2 {
    public long endOffset;
    public long startOffset;
    public float alpha;
    public int flags;
    public Modifier modifier;
    public boolean enabled;
    public Factory scope;
    public BorderSpec borderShape;
    public LayoutFactory textStyle;
    public Function2 content;
    public ColorsHolder colorsHolder;
    public ParagraphStyleSpec paragraphStyle;
    public BorderSpec borderStroke;
    public short mask;
    public long selection;

    @Override
    public final Object invoke(Object scope, Object flags) {
        Factory mark = this.scope;
        Modifier divider = this.modifier;
        ParagraphStyleSpec shape = this.paragraphStyle;
        float elevation = this.alpha;
        boolean isEnabled = this.enabled;
        LayoutFactory shapes = this.textStyle;
        long align = this.startOffset;
        long selectionStart = this.endOffset;
        long colors = this.selection;
        BorderSpec elevationOffset = this.borderStroke;
        Function2 borderData = this.content;
        ColorsHolder clipBorder = this.colorsHolder;
        BorderSpec background = this.borderShape;
        Event content = (Event) scope;
        ((Integer) flags).getClass();
        // The stored flags always get bit 0 set before updateFlags, so 6 becomes 7; mask passes
        // through unchanged.
        StyledContent.render(mark, divider, shape, elevation, isEnabled, shapes, align, selectionStart, colors, elevationOffset, borderData, clipBorder, background, content, Bits.updateFlags(this.flags | 1), mask);
        return Unit.INSTANCE;
    }

}
