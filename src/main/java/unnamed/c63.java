/*
 * One item of a paged list: its key (f).
 */
package unnamed;

public final class c63 {
    public final Object f;

    public c63(Object f) {
        this.f = f;
    }
}
