/*
 * Compose foundation's gesture loop (awaitEachGesture), which runs the block once per gesture in
 * the pointer-input scope.
 */
package unnamed;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PointerInput {
    private PointerInput() {
    }

    public static Object awaitScope(PointerInputScope scope, Function2<? super AwaitPointerEventScope, ? super Continuation<? super Unit>, ?> block, Continuation<? super Unit> continuation) {
        return ForEachGestureKt.awaitEachGesture(scope, block, continuation);
    }
}
