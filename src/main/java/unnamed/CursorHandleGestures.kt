/*
 * The two gesture loops of a text field's cursor handle, each launched as its own coroutine: one
 * feeds down and drag events to the drag observer, the other shows the selection toolbar on a tap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// Drag loop: every down and drag on the handle goes to observer. kind is the launch tag callers pass.
class ContactsSyncCoroutine(
    @JvmField val source: PointerInputScope,
    @JvmField val observer: TextDragObserver,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { source.detectDownAndDragGesturesWithObserver(observer) }).startCoroutineUninterceptedOrReturn(completion)
}

// Tap loop: a tap on the handle shows the text field's selection toolbar.
class SelectionSyncCoroutine(
    @JvmField val source: PointerInputScope,
    @JvmField val manager: TextFieldSelectionManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { source.detectTapGestures(onTap = { manager.showSelectionToolbar() }) })
            .startCoroutineUninterceptedOrReturn(completion)
}
