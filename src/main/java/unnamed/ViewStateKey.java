/*
 * Node element keyed by two Function1 values. It creates a ViewState that carries them and, on
 * update, copies them onto an existing ViewState.
 */
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

import kotlin.jvm.functions.Function1;

final class ViewStateKey extends ModifierNodeElement<ViewState> {

    public final Function1 second;
    public final Function1 first;

    public ViewStateKey(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ViewStateKey)) return false;
        ViewStateKey listenerRegistry = (ViewStateKey) other;
        // Compares functions by reference, not by equals, so two distinct but equivalent instances
        // make the keys unequal.
        if (this.first != listenerRegistry.first) return false;
        if (this.second != listenerRegistry.second) return false;
        return true;
    }

    @Override
    public final ViewState create() {
        ViewState pointerInput = new ViewState();
        pointerInput.first = this.first;
        pointerInput.second = this.second;
        return pointerInput;
    }

    @Override
    public final void update(ViewState iterator) {
        // Throws ClassCastException if handed any node that is not a ViewState.
        ViewState viewState = (ViewState) iterator;
        viewState.first = this.first;
        viewState.second = this.second;
    }

    @Override
    public final int hashCode() {
        Function1 function1 = this.first;
        // If first hashes to 7 and second is null, the result is 7*31+0 = 217. This agrees with
        // reference equality, because identical references give identical hashes.
        int result2 = (function1 != null ? function1.hashCode() : 0) * 31;
        Function1 function12 = this.second;
        return result2 + (function12 != null ? function12.hashCode() : 0);
    }
}
