/*
 * Static entry points into library functions, under the name the callers use.
 */
package unnamed;

import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.bouncycastle.util.Arrays;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import android.content.Context;

public final class KeyBytes {
    private KeyBytes() {
    }

    public static final KSerializer[] EMPTY_SERIALIZERS = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    public static final KSerializer[] EMPTY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] copyBytes(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] reverse(byte[] data) {
        return Arrays.reverse(data);
    }

    public static void copyTo(Ed25519.PublicPoint point, byte[] buffer, int offset) {
        Ed25519.encodePublicPoint(point, buffer, offset);
    }

    /** The Compose density of a context (font scale included), with its size conversions. */
    public static ScreenDensity densityOf(Context context) {
        return ScreenDensity.of(context);
    }
}
