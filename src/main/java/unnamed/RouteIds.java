/*
 * Navigation's destination id for a type-safe route, computed from the route's serializer.
 */
package unnamed;

import androidx.navigation.serialization.RouteSerializerKt;
import kotlinx.serialization.KSerializer;

public final class RouteIds {
    private RouteIds() {
    }

    public static <T> int idOf(KSerializer<T> serializer) {
        return RouteSerializerKt.generateHashCode(serializer);
    }
}
