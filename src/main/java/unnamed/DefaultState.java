/*
 * The shared "nothing set yet" state object a holder starts with before it gets a real value; it
 * has no fields, so one instance serves everyone.
 */
package unnamed;

public final class DefaultState {
    public static final DefaultState INSTANCE = new DefaultState();

    private DefaultState() {
    }

    @Override
    public String toString() {
        return "DefaultState";
    }
}
