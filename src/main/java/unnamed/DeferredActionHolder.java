/*
 * Holds two element arrays; reset fills only primary with the reset sentinel and leaves secondary
 * untouched.
 */
package unnamed;

public final class DeferredActionHolder {
    public ElementArray primary;
    public ElementArray secondary;

    public final void reset() {
        this.primary.fill(Sentinels.RESET);
    }
}
