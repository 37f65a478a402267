/*
 * Saveable state of several keyed contents: q the registries of the contents now shown, p the
 * states saved for contents that left.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class py2 {
    public final f22 q = new f22();
    public final Map<Object, Object> p = new HashMap<>();
}
