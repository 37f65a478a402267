/*
 * Writes the two-byte big-endian bit count that starts an OpenPGP multiprecision integer.
 */
package unnamed;

import java.io.OutputStream;

public final class MpiWriter {
    private MpiWriter() {
    }

    public static void writeBitLength(OutputStream out, int bits) {
        try {
            out.write(bits >> 8);
            out.write(bits);
        } catch (java.io.IOException e) {
            throw Sneaky.raise(e);
        }
    }
}
