/*
 * Values of a back-gesture dispatcher's state flow, picked by kind. Kind 28: a gesture in
 * progress, holding its latest event.
 */
package unnamed;

public final class UpdateLambda {
    public final byte kind;
    public Object event;

    public UpdateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind == 28 ? "InProgress(" + event + ")" : "State(" + kind + ")";
    }
}
