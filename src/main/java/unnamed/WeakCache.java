/*
 * Keeps one shared instance and a WeakHashMap whose entries drop once their keys are no longer
 * strongly reachable.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakCache {

    public static final WeakCache INSTANCE;
    public static final WeakHashMap cache;

    static {
        WeakCache c = new WeakCache();
        INSTANCE = c;
        cache = new WeakHashMap();
    }
}
