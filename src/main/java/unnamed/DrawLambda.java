/*
 * Draw blocks merged into one class; kind 15 runs the captured block with the draw scope.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLambda implements Function1<DrawScope, Unit> {
    public final byte kind;
    public q01 block;

    public DrawLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(DrawScope scope) {
        block.h(scope);
        return Unit.INSTANCE;
    }
}
