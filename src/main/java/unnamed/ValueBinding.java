/*
 * Binds a Function1 to an InsetsAnimationHolder slot. createSlot stores the function, and
 * updateSlot swaps in a new one; when the slot has a listener, it recomputes the Inset and
 * refreshes only if the result changed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class ValueBinding extends SlotFactory {

    public Function1 value;

    @Override
    public Slot createSlot() {
        Function1 insetsValue = value;
        InsetsAnimationHolder slot = new InsetsAnimationHolder(PrecompTable.DEFAULT);
        slot.insetsOwner = insetsValue;
        return slot;
    }

    @Override
    public void updateSlot(Slot slot) {
        InsetsAnimationHolder insetsSlot = (InsetsAnimationHolder) slot;
        Function1 insetsValue = value;
        // Functions compare by reference, so an equal but distinct lambda still triggers a
        // recompute.
        if (insetsSlot.insetsOwner != insetsValue) {
            insetsSlot.insetsOwner = insetsValue;
            ValueKey observer = insetsSlot.insetsListener;
            if (observer != null) {
                Inset newValue = (Inset) insetsValue.invoke(observer);
                if (!Coroutines.equal(newValue, insetsSlot.currentValue)) {
                    insetsSlot.currentValue = newValue;
                    insetsSlot.refresh();
                }
            }
        }
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueBinding)) {
            return false;
        }
        ValueBinding probe = (ValueBinding) other;
        // Identity on value agrees with hashCode: the same function object always yields the same
        // hash.
        return value == probe.value;
    }

    public ValueBinding() {}

}
