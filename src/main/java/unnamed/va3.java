/*
 * Collects what leaves a composition while slots are removed, by slot index.
 */
package unnamed;

import java.util.ArrayList;

public final class va3 {
    public final ArrayList<Object> removed = new ArrayList<>();
}
