/*
 * kotlinx.serialization's built-in Double serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

public final class DoubleSerializers {
    private DoubleSerializers() {
    }

    public static final KSerializer<Double> DEFAULT = DoubleSerializer.INSTANCE;
}
