/*
 * Static entry point into kotlinx.coroutines' debug strings, under the name the callers use.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;

public final class DebugStrings {
    private DebugStrings() {
    }

    public static String hexAddress(Object object) {
        return DebugStringsKt.getHexAddress(object);
    }
}
