/*
 * Kotlin's closeFinally, and BouncyCastle's four-octet big-endian length writer (StreamUtil.
 * write4OctetLength, package-private there, so written out), under the name the callers use.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeAfterFailure(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static void writeLength(OutputStream out, int length) throws IOException {
        out.write(length >> 24);
        out.write(length >> 16);
        out.write(length >> 8);
        out.write(length);
    }
}
