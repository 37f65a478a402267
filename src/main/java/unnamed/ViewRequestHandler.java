/*
 * A Function1 whose kind byte picks what it does with owner. Most kinds return a service or a
 * state from owner. Kind 0 builds a ContentSource bound to the given scope, kind 1 runs or posts a
 * task, and kind 2 moves focus. owner must be set before invoke is called.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ViewRequestHandler implements Function1 {
    public SetStorage owner;
    public final byte kind;

    public ViewRequestHandler(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final SetStorage owner = this.owner;
        switch (kind) {
            // Any kind outside 0 to 8 lands here and returns the pointer icon service.
            default: {
                return owner.getPointerIconService();
            }
            case 0: {
                final CoroutineScope scope = (CoroutineScope)o;
                final TextInputService textInputService = owner.getTextInputService();
                final ContentSource contentSource = new ContentSource();
                contentSource.view = owner;
                contentSource.textInputService = textInputService;
                contentSource.scope = scope;
                // Each ContentSource starts with its own empty AtomicReference for pending.
                contentSource.pending = new AtomicReference<>(null);
                return contentSource;
            }
            case 1: {
                final Factory factory = (Factory)o;
                final Handler handler = owner.getHandler();
                // Runs the factory inline when the caller is on the handler's looper. With no
                // handler the left side is null, so a thread without a looper also runs it inline.
                if (((handler != null) ? handler.getLooper() : null) == Looper.myLooper()) {
                    factory.invoke();
                    return unit;
                }
                // Otherwise the factory is wrapped in a PostedTask and queued. If there is still
                // no handler, the task is dropped without error.
                final Handler handler2 = owner.getHandler();
                if (handler2 != null) {
                    final PostedTask task = new PostedTask((byte)0);
                    task.action = factory;
                    handler2.post(task);
                }
                return unit;
            }
            // Unwraps the FocusDirection value, discards the result of moveFocus and returns Unit.
            case 2: {
                ((FocusOwnerImpl)owner.getFocusOwner()).moveFocus(((FocusDirection)o).value, false);
                return unit;
            }
            case 3: {
                return owner.getSavedStateRegistry();
            }
            case 4: {
                return owner.getScrollCaptureInProgress();
            }
            case 5: {
                return owner.getInputModeManager_2();
            }
            case 6: {
                return owner.getTextInputService();
            }
            case 7: {
                return owner.getSoftwareKeyboardController();
            }
            case 8: {
                return owner.getTextToolbar();
            }
        }
    }
}
