/*
 * Static entry points into library functions, under the name the callers use.
 */
package unnamed;

import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.bouncycastle.util.Arrays;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import android.content.Context;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The private constructor prevents instances; every member is a static alias for a library call, a
 * library constant or a RouteContents field.
 */
public final class KeyBytes {
    private KeyBytes() {
    }

    /**
     * Both names refer to the same library array, so they share one instance.
     */
    public static final KSerializer[] EMPTY_SERIALIZERS = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    public static final KSerializer[] EMPTY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    /**
     * copy and copyBytes do the same thing: each returns BouncyCastle's Arrays.clone of the input.
     */
    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] copyBytes(byte[] data) {
        return Arrays.clone(data);
    }

    /**
     * Returns the bytes in reverse order, so {1, 2, 3} comes back as {3, 2, 1}.
     */
    public static byte[] reverse(byte[] data) {
        return Arrays.reverse(data);
    }

    /**
     * Writes the point's 32-byte Ed25519 encoding into buffer starting at offset, so buffer must
     * have at least offset + 32 bytes.
     */
    public static void copyTo(Ed25519.PublicPoint point, byte[] buffer, int offset) {
        Ed25519.encodePublicPoint(point, buffer, offset);
    }

    /** The Compose density of a context (font scale included), with its size conversions. */
    public static ScreenDensity densityOf(Context context) {
        return ScreenDensity.of(context);
    }

    /** The navigation destinations' contents (RouteContents), as DispatchFunction's graph reads them. */
    public static final ComposableLambda inbox = RouteContents.inbox;
    /**
     * Each route field copies the reference held by the RouteContents field of the same name when
     * KeyBytes is first initialised, so RouteContents must already be set up by then.
     */
    public static final ComposableLambda folders = RouteContents.folders;
    public static final ComposableLambda search = RouteContents.search;
    public static final ComposableLambda folder = RouteContents.folder;
    public static final ComposableLambda conversation = RouteContents.conversation;
    public static final ComposableLambda message = RouteContents.message;
    public static final ComposableLambda compose = RouteContents.compose;
    public static final ComposableLambda drafts = RouteContents.drafts;
    public static final ComposableLambda later = RouteContents.later;
    public static final ComposableLambda you = RouteContents.you;
    public static final ComposableLambda settings = RouteContents.settings;
    public static final ComposableLambda notifications = RouteContents.notifications;
    public static final ComposableLambda accountSetup = RouteContents.accountSetup;
    public static final ComposableLambda pgpKeys = RouteContents.pgpKeys;
    public static final ComposableLambda pgpKey = RouteContents.pgpKey;
    public static final ComposableLambda smimeCerts = RouteContents.smimeCerts;
    public static final ComposableLambda smimeCert = RouteContents.smimeCert;
    public static final ComposableLambda pgpGenerate = RouteContents.pgpGenerate;
}
