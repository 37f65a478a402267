/*
 * A single Factory whose invoke runs one of many small actions chosen by kind. Each action reads
 * its input from payload, cast to the type that action expects. The actions clear state, dispose
 * sessions, read values, build input connections, measure a view's window, manage a watcher's job,
 * enter a values store and refresh the application's accounts. Most return VoidValue.INSTANCE as a
 * no-result marker. Payload must hold the matching type before invoke, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.TextFieldScrollerPosition;

import com.raldevex.mailctrl.MailCtrlApp;
import com.raldevex.mailctrl.ui.nav.ComposeRoute;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.UUID;

import kotlinx.coroutines.Job;

public final class SwitchTask implements Factory {
    /**
     * Selects the action in invoke. Any value with no matching case, including 29 and above, runs
     * the default branch.
     */
    public final byte kind;
    public Object payload;

    public SwitchTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;

        switch (kind) {
            case 0:
                Flows.set(((ContentSource) this.payload).pending, null);
                return VoidValue.INSTANCE;
            case 1:
                Geometry.dispose((Session3) this.payload);
                return VoidValue.INSTANCE;
            case 2:
                return ((LazyValue) this.payload).get();
            case 3:
                return VoidValue.INSTANCE;
            case 4:
                return ((ItemAccessor) this.payload).read();
            case 5: {
                Activity activity = (Activity) this.payload;
                // A null activity is tolerated, and the action still returns normally.
                if (activity != null) {
                    activity.moveTaskToBack(true);
                }

                return VoidValue.INSTANCE;
            }
            case 6:
                return PrecompTable.fromArray((Object[]) this.payload);
            case 7: {
                ((HandlerHolder) this.payload).handler.getClass();
                throw new ClassCastException();
            }
            case 8:
                return this.payload;
            case 9:
                return this.payload;
            case 10: {
                Factory callback = ((CallbackNode) this.payload).callback;
                if (callback != null) {
                    callback.invoke();
                }

                // Returns true whether or not a callback was set.
                return Boolean.TRUE;
            }
            case 11: {
                String draftId = ((ComposeRoute) this.payload).draftId;
                // A missing draft id is replaced by a new random UUID on every call, so repeated
                // calls give different ids.
                return draftId != null ? draftId : UUID.randomUUID().toString();
            }
            case 12: {
                View view = ((ViewHost) this.payload).view;
                if (PackedLongs.isEqual(0L, 0L)) {
                    Context viewContext = view.getContext();
                    Context context = null;
                    // walk the wrappers up to an activity, input method or application context
                    ContextWrapper wrapper;
                    // Stops at the first Activity, InputMethodService or Application, or where the
                    // wrapper chain ends. If none is found, context stays null.
                    for (Context current = viewContext; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
                        if (current instanceof Activity || current instanceof InputMethodService
                                || current instanceof Application) {
                            context = current;
                            break;
                        }

                        wrapper = (ContextWrapper) current;
                        if (wrapper.getBaseContext() == null) {
                            break;
                        }
                    }

                    if (context != null) {
                        WindowManager windowManager;
                        // Non-UI contexts take the window manager from the application context
                        // instead.
                        if (context.isUiContext()) {
                            windowManager = context.getSystemService(WindowManager.class);
                        } else {
                            windowManager = context.getApplicationContext().getSystemService(WindowManager.class);
                        }

                        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                        windowManager.getCurrentWindowMetrics().getDensity();
                        WindowEdges edges = new WindowEdges(bounds.left, bounds.top, bounds.right, bounds.bottom);
                        int bottom = edges.bottom;
                        int right = edges.right;
                        int top = edges.top;
                        int left = edges.left;
                        // width in the high and height in the low 32 bits
                        long size = (long) new Rect(left, top, right, bottom).width() << 32
                                | new Rect(left, top, right, bottom).height() & 0xffffffffL;
                        long dpSize = KeyBytes.densityOf(context).toDp(SizePacking.toSize(size));
                        return new WindowSize(size, dpSize);
                    }

                    // With no suitable context, the size comes from the configuration in dp and is
                    // converted to pixels with the view context's density.
                    Configuration configuration = viewContext.getResources().getConfiguration();
                    ScreenDensity density = KeyBytes.densityOf(viewContext);
                    long dpSize = SizePacking.pack(configuration.screenWidthDp, configuration.screenHeightDp);
                    long size = SizePacking.toIntSize(density.toPx(dpSize));
                    return new WindowSize(size, dpSize);
                }

                // Otherwise a zero pixel size is reported, with its dp value taken from the view's
                // density.
                long dpSize = KeyBytes.densityOf(view.getContext()).toDp(SizePacking.toSize(0L));
                return new WindowSize(0L, dpSize);
            }
            case 13:
                return ((SelectionState) this.payload).current();
            case 14:
                return new TextFieldScrollerPosition((Orientation) this.payload, 0.0F);
            case 15:
                ((ClosableResource) this.payload).close();
                return VoidValue.INSTANCE;
            case 16: {
                File file = (File) this.payload;
                // The entry is removed under the registry's lock, keyed by the file's absolute
                // path.
                synchronized (ListenerRegistry.LOCK) {
                    ListenerRegistry.registry.remove(file.getAbsolutePath());
                }

                return VoidValue.INSTANCE;
            }
            case 17:
                ((Tag) this.payload).update();
                return VoidValue.INSTANCE;
            case 18: {
                NodeSpec spec = (NodeSpec) this.payload;
                NodeRef ref = new NodeRef();
                ref.spec = spec;
                VarHandle.storeStoreFence();
                return ref;
            }
            case 19: {
                Watcher watcher = (Watcher) this.payload;
                boolean empty = watcher.registry.entries.isEmpty();
                Job job = watcher.job;
                // Keeps a job running only while the watcher's registry has entries. An empty
                // registry cancels and clears the job; otherwise a missing or inactive job is
                // replaced by a newly started one.
                if (empty) {
                    if (job != null) {
                        job.cancel(null);
                    }

                    watcher.job = null;
                } else if (job == null || !job.isActive()) {
                    watcher.job = watcher.start();
                }

                return VoidValue.INSTANCE;
            }
            case 20:
                return Bits.of(((ValueSource) this.payload).value());
            case 21: {
                // Both input-method cases fetch the manager from the context of the payload's view
                // and differ only in the payload type.
                Object service = ((View) ((ObfuscatedHolder) this.payload).state).getContext().getSystemService("input_method");
                return (InputMethodManager) service;
            }
            case 22: {
                Object service = ((View) ((ComponentState) this.payload).holder).getContext().getSystemService("input_method");
                return (InputMethodManager) service;
            }
            case 23: {
                NodeLink link = ((ComposeAnchor) this.payload).link;
                // Only marks the linked node, and its child when present, as needing an update;
                // nothing runs here.
                link.node.needsUpdate = true;
                PassDelegate child = link.child;
                if (child != null) {
                    child.needsUpdate = true;
                }

                return VoidValue.INSTANCE;
            }
            case 24: {
                OverlayController controller = (OverlayController) this.payload;
                // Resets the target only while the visible state is false.
                if (!(Boolean) controller.visibleState.getValue()) {
                    OverlayTarget target = controller.target;
                    if (target != null) {
                        target.reset();
                    }
                }

                return VoidValue.INSTANCE;
            }
            case 25:
                // Returns the value of the snapshot the store's state currently holds.
                return ((StoreSnapshot) ((StateStore) this.payload).state.getValue()).value;
            case 26: {
                PendingTask task = ((TaskOwner) this.payload).pendingTask;
                if (task != null) {
                    // Disposes the pending task only when one is set; the field itself is left as
                    // it is.
                    Geometry.dispose(task);
                }

                return VoidValue.INSTANCE;
            }
            case 27:
                // Builds a plain input connection for the target's view; false marks it as not a
                // full editor.
                return new BaseInputConnection(((InputTarget) this.payload).view, false);
            case 28: {
                ValuesStore store = (ValuesStore) ((StoreInstaller) this.payload).holder.store;
                // A closed store is skipped. An open one is entered and flagged, and a second
                // entry is reported through RuntimeChecks.error.
                if (!store.closed) {
                    if (store.entered) {
                        RuntimeChecks.error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }

                    store.enter();
                    store.entered = true;
                }

                return VoidValue.INSTANCE;
            }
            default: {
                MailCtrlApp app = (MailCtrlApp) this.payload;
                // Accounts are refreshed only when the application object's initialized flag is
                // set.
                if (app.initialized) {
                    app.refreshAllAccounts();
                }

                return VoidValue.INSTANCE;
            }
        }
    }
}
