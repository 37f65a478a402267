/*
 * Writes a 64-bit value (a key id) as eight big-endian bytes.
 */
package unnamed;

import java.io.OutputStream;

public final class PacketTimeUtils {
    private PacketTimeUtils() {
    }

    public static void writeLong(OutputStream out, long value) {
        try {
            for (int shift = 56; shift >= 0; shift -= 8) {
                out.write((byte) (value >> shift));
            }
        } catch (java.io.IOException e) {
            throw Sneaky.raise(e);
        }
    }
}
