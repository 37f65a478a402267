/*
 * Matches node providers to core nodes: d accepts a key whose node is the core node provider's.
 */
package unnamed;

import java.util.HashMap;

public final class h02 {
    public final HashMap<Object, Object> nodes = new HashMap<>();

    public final boolean d(Object key, m43 provider) {
        Object node = nodes.get(key);
        return node != null && node == provider.node;
    }
}
