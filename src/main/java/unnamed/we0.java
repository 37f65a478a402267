/*
 * Static entry points under the short name the callers use: the serialization plugin's empty
 * serializer array (what a non-generic serializer's typeParametersSerializers returns) and
 * kotlinx.coroutines' hex address of an object (its identity hash in hex, used in toString);
 * w is the end-snooze button label content.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.functions.Function3;

public final class we0 {
    private we0() {
    }

    public static final KSerializer<?>[] S = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    public static String d0(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }

    // Button content of a snoozed message row: the end-snooze label.
    public static final Function3 w = UiBodies.END_SNOOZE;
}
