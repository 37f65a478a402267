/*
 * Static entry point into BouncyCastle's ASCII-armor output stream builder, under the name the
 * callers use.
 */
package unnamed;

import org.bouncycastle.bcpg.ArmoredOutputStream;

public final class ArmorStream {
    private ArmorStream() {
    }

    public static ArmoredOutputStream.Builder builder() {
        return ArmoredOutputStream.builder();
    }
}
