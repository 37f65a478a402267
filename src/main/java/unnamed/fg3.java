/*
 * kotlinx.serialization's built-in String serializer, under the short name the callers use.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class fg3 {
    private fg3() {
    }

    public static final KSerializer<String> a = StringSerializer.INSTANCE;
}
