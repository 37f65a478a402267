/*
 * Base for drawable content. draw passes alpha and color filter changes to the subclass hooks only
 * when they differ from the last call, and sets the canvas transform's bounds from the space the
 * content leaves free. It then calls onDraw and always reverts the bounds with the negated values
 * afterwards.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class Painter {
    public Paint shader;
    public ColorFilter colorFilter;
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

    public final void draw(LayoutNodeDrawScope drawScope, long j, float f, ColorFilter filter) {
        CanvasDrawScope canvasScope = drawScope.getCanvasDrawScope();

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
        float f2 = Float.intBitsToFloat((int) (DrawSizes.packed(canvasScope) >> 32)) - Float.intBitsToFloat((int) (j >> 32));
        float f3 = Float.intBitsToFloat((int) (DrawSizes.packed(canvasScope) & 4294967295L)) - Float.intBitsToFloat((int) (j & 4294967295L));

        DrawTransform transform = canvasScope.getDrawContext().getTransform();
        transform.inset(0.0f, 0.0f, f2, f3);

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
                DrawTransform transform2 = canvasScope.getDrawContext().getTransform();
                transform2.inset(-0.0f, -0.0f, -f2, -f3);
                throw th;
            }
        }
        DrawTransform transform3 = canvasScope.getDrawContext().getTransform();
        transform3.inset(-0.0f, -0.0f, -f2, -f3);
    }

    public abstract void applyAlpha(float alpha);

    public abstract void applyColorFilter(ColorFilter colorFilter);

    public abstract long getPackedSize();

    public abstract void onDraw(LayoutNodeDrawScope drawScope);

    /** Paints the modifier's decoration with no content of its own (Compose's Spacer). */
    public static void paint(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
