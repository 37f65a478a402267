/*
 * Static entry point into BouncyCastle's ASCII-armor output stream builder.
 */
package unnamed;

import org.bouncycastle.bcpg.ArmoredOutputStream;

public final class ArmorOutputStream {
    private ArmorOutputStream() {
    }

    public static ArmoredOutputStream.Builder builder() {
        return ArmoredOutputStream.builder();
    }
}
