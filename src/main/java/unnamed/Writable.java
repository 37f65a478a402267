/*
 * Something that writes itself to an OpenPGP packet stream.
 */
package unnamed;

import java.io.IOException;

public interface Writable {
    void writeTo(PacketWriter out) throws IOException;
}
