/*
 * Outcome of switching push delivery: kind 0 means it stays on, kind 1 that it was turned off.
 */
package unnamed;

public final class ToggleOutcome {
    public final byte kind;

    public ToggleOutcome(byte kind) {
        this.kind = kind;
    }

    public final boolean enabled() {
        return kind == 0;
    }
}
