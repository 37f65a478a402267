/*
 * A navigation graph: a destination holding others, with the id of its start destination.
 */
package unnamed;

import java.util.ArrayList;

public final class z32 extends v32 {
    public final ArrayList<v32> nodes = new ArrayList<>();
    public int startId;

    public z32(int id) {
        super(id);
    }

    public final void add(v32 node) {
        node.X = this;
        nodes.add(node);
    }

    public final v32 find(int id) {
        for (v32 node : nodes) {
            if (node.q.b == id) {
                return node;
            }
        }
        return null;
    }
}
