/*
 * Base for drawable content. draw passes alpha and color filter changes to the subclass hooks only
 * when they differ from the last call, and sets the canvas transform's bounds from the space the
 * content leaves free. It then calls onDraw and always reverts the bounds with the negated values
 * afterwards.
 */
package unnamed;

public abstract class Painter {
    public DrawPaint shader;
    public TintFilter colorFilter;
    public LayoutDirection layoutDirection;
    /**
     * The cached values start at full opacity and left-to-right, with a null filter, so the first
     * draw triggers a hook only for values that differ from these.
     */
    public float alpha = 1.0f;

    {
        LayoutDirection initialDirection = LayoutDirection.Ltr;
        this.layoutDirection = initialDirection;
    }

    public final void draw(NodeDrawScope drawScope, long j, float f, TintFilter filter) {
        CanvasScope canvasScope = drawScope.canvasScope;

        if (this.alpha != f) {
            applyAlpha(f);
            this.alpha = f;
        }

        if (!Coroutines.areEqual(this.colorFilter, filter)) {
            applyColorFilter(filter);
            this.colorFilter = filter;
        }

        LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
        }

        // Sizes are packed as two floats in a long, width in the high 32 bits and height in the
        // low 32 bits. f2 and f3 are the space left over; for example, a 100 by 80 canvas with a
        // 60 by 40 size gives 40 and 40.
        float f2 = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - Float.intBitsToFloat((int) (j >> 32));
        float f3 = Float.intBitsToFloat((int) (canvasScope.getSize() & 4294967295L)) - Float.intBitsToFloat((int) (j & 4294967295L));

        EcdhSessionHelper transform = (EcdhSessionHelper) canvasScope.drawContext.transform;
        transform.setBounds(0.0f, 0.0f, f2, f3);

        // onDraw runs only when alpha is positive and both the packed width and height are
        // positive. With a zero width it is skipped, but the bounds are still reverted.
        if (f > 0.0f) {
            try {
                if (Float.intBitsToFloat((int) (j >> 32)) > 0.0f) {
                    if (Float.intBitsToFloat((int) (j & 4294967295L)) <= 0.0f) {
                    } else {
                        onDraw(drawScope);
                    }
                }
            } catch (Throwable th) {
                // The revert is repeated on the exception path, so a failing onDraw does not leave
                // the transform changed.
                EcdhSessionHelper transform2 = (EcdhSessionHelper) canvasScope.drawContext.transform;
                transform2.setBounds(-0.0f, -0.0f, -f2, -f3);
                throw th;
            }
        }
        EcdhSessionHelper transform3 = (EcdhSessionHelper) canvasScope.drawContext.transform;
        transform3.setBounds(-0.0f, -0.0f, -f2, -f3);
    }

    public abstract void applyAlpha(float alpha);

    public abstract void applyColorFilter(TintFilter colorFilter);

    public abstract long getPackedSize();

    public abstract void onDraw(NodeDrawScope drawScope);
}
