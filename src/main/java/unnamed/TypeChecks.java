/*
 * Kotlin's function-arity check before a cast to a FunctionN type, with the arity first as the
 * callers pass it; and the rectangle shape a background takes by default.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.internal.TypeIntrinsics;

public final class TypeChecks {
    private TypeChecks() {
    }

    public static Object requireArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    /** The rectangle shape, the default shape of a background. */
    public static final Shape defaultMessage = RectangleShapeKt.getRectangleShape();
}
