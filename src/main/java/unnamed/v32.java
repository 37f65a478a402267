/*
 * A navigation destination: its id (q.b) and the graph that holds it (X, null for the root).
 */
package unnamed;

public class v32 {
    public final Ids q;
    public z32 X;

    public v32(int id) {
        this.q = new Ids(id);
    }

    /** The destination's identity. */
    public static final class Ids {
        public final int b;

        public Ids(int b) {
            this.b = b;
        }
    }
}
