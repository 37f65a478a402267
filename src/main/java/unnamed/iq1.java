/*
 * kotlinx.serialization's built-in Long serializer, under the short name the callers use.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LongSerializer;

public final class iq1 {
    private iq1() {
    }

    public static final KSerializer<Long> a = LongSerializer.INSTANCE;
}
