/*
 * A mutable int in a box, so a lambda or another object can update a value its creator reads
 * (Kotlin's Ref.IntRef).
 */
package unnamed;

public final class IntHolder {
    public int value;

    public IntHolder() {
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
