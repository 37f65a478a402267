/*
 * A slot factory carrying three references: createSlot copies them into a new StateKeyHolder, and
 * updateSlot overwrites all three on an existing one with no change check.
 */
package unnamed;

final class StateKey extends SlotFactory {

    public FirstReference firstRef;

    public SecondReference secondRef;

    public Target thirdRef;

    @Override
    public Slot createSlot() {
        FirstReference a = firstRef;
        SecondReference b = secondRef;
        Target c = thirdRef;

        StateKeyHolder node = new StateKeyHolder();
        node.firstRef = a;
        node.secondRef = b;
        node.thirdRef = c;
        return node;
    }

    @Override
    public void updateSlot(Slot slot) {
        StateKeyHolder node = (StateKeyHolder) slot;

        FirstReference a = firstRef;
        SecondReference b = secondRef;
        Target c = thirdRef;

        node.firstRef = a;
        node.secondRef = b;
        node.thirdRef = c;
    }

    @Override
    public int hashCode() {
        int r = firstRef.hashCode();
        int bits = (r * 31) + secondRef.hashCode();
        // A fixed constant is folded in between the second and third hashes; e.g. hashes 1, 2, 3
        // give 1*31+2=33, then (33*31+1237)*31=70060, plus 3 = 70063.
        int h = ((bits * 31) + 1237) * 31;
        return h + thirdRef.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StateKey)) {
            return false;
        }

        StateKey other = (StateKey) object;

        FirstReference a = firstRef;

        // thirdRef is compared by identity, the other two through Coroutines.equal.
        if (!Coroutines.equal(a, other.firstRef) || !Coroutines.equal(secondRef, other.secondRef) || (thirdRef != other.thirdRef)) {
            return false;
        }

        return true;
    }

    public StateKey() {}

}
