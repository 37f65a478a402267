/*
 * Holds the latest value handed to it (z).
 */
package unnamed;

public final class o20 {
    public Object value;

    public final void z(Object value) {
        this.value = value;
    }
}
