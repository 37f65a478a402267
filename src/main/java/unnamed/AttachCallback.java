/*
 * What a saved-state registry runs when it attaches to its owner (kind 19: the activity's): a
 * Recreator joins the owner's lifecycle, so classes registered for recreation are rebuilt when
 * the activity is created again.
 */
package unnamed;

import androidx.savedstate.Recreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachCallback implements Function0<Unit> {
    public final byte kind;
    public BaseActivity activity;

    public AttachCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.getLifecycle().addObserver(new Recreator(activity));
        return Unit.INSTANCE;
    }
}
