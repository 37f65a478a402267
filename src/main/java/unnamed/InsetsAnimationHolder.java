/*
 * Ties an AnimationBase to a per-view InsetsListenerHolder. onStart fetches or creates the holder
 * for the view, attaches it, asks insetsOwner for insets and updates only on change. onStop gives
 * the holder back and tears down the view's callbacks when no user is left.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class InsetsAnimationHolder extends AnimationBase {
    public Callable1 insetsOwner;
    public InsetsListenerHolder insetsListener;

    @Override
    public void onStart() {
        View view = Preconditions2.requireView(this);
        WeakHashMap holders = InsetsListenerHolder.viewHolders;
        InsetsListenerHolder listener = InsetsHolders.getOrCreate(view);
        listener.attach(view);
        AnimationInsets curInsets = (AnimationInsets) insetsOwner.invoke(listener);

        // updateInsets runs only when the computed insets differ from the current ones.
        if (!Coroutines.equal(curInsets, currentInsets)) {
            currentInsets = curInsets;
            updateInsets();
        }

        // Remembered so onStop releases this holder; if onStart never ran, onStop releases
        // nothing.
        insetsListener = listener;

        super.onStart();
    }

    @Override
    public void onStop() {
        View view = Preconditions2.requireView(this);
        InsetsListenerHolder listener = insetsListener;
        if (listener != null) {
            // Only when the count drops to zero are the insets-animation callbacks and the
            // attach-state listener removed from the view.
            if (--listener.refCount == 0) {
                int apiLevel = InsetsCompat.version;
                ViewInsetsApi.setAnimationCallback(view, null);
                view.setWindowInsetsAnimationCallback(null);

                view.removeOnAttachStateChangeListener(listener.attachListener);
            }
        }

        super.onStop();
    }

    public InsetsAnimationHolder(AnimationInsets insets) {
        super(insets);
    }
}
