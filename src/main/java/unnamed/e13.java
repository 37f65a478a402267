/*
 * The scroll scope of a scrollable: a runs a scroll of a packed delta from a source through its
 * scroll logic.
 */
package unnamed;

public final class e13 {
    public final g13 a;

    public e13(g13 a) {
        this.a = a;
        a.k = this;
    }

    public final long a(int source, long delta) {
        return a.d(this, delta, source);
    }
}
