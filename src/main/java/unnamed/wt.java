/*
 * The shared draw scope of a layer: q_2 is its draw context, d its size (packed float bits).
 */
package unnamed;

public final class wt {
    public final t04 q_2;

    public wt(t04 q_2) {
        this.q_2 = q_2;
    }

    public final long d() {
        return q_2.l();
    }
}
