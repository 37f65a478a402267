/*
 * The layout of a text field's text (a).
 */
package unnamed;

public final class sn3 {
    public final rn3 a;

    public sn3(rn3 a) {
        this.a = a;
    }
}
