/*
 * kotlinx.serialization's built-in Boolean serializer, under the short name the callers use.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

public final class bp {
    private bp() {
    }

    public static final KSerializer<Boolean> a = BooleanSerializer.INSTANCE;
}
