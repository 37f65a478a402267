/*
 * The (unused) delegated-properties table the compiled semantics blocks load, under the short name
 * the callers use.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class i63 {
    private i63() {
    }

    // The delegated semantics properties table the compiled semantics blocks load; nothing here reads it.
    public static final KProperty[] a = new KProperty[0];
}
