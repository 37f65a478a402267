/*
 * A remembered value together with what must be told when it is forgotten.
 */
package unnamed;

public final class t00 {
    public final Object value;

    public t00(Object value) {
        this.value = value;
    }
}
