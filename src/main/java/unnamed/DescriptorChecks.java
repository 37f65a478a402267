/*
 * Static entry point into Navigation's SerialDescriptor.isValueClass (a CLASS kind, inline
 * descriptor with exactly one element), under the name the callers use.
 */
package unnamed;

import androidx.navigation.serialization.RouteSerializerKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorChecks {
    private DescriptorChecks() {
    }

    public static boolean isSingleElement(SerialDescriptor descriptor) {
        return RouteSerializerKt.isValueClass(descriptor);
    }
}
