/*
 * A packet that opens a partial-length packet and writes the start of its body: length() is the
 * packet tag the header carries, writeTo writes the body's leading fields.
 */
package unnamed;

import java.io.IOException;

public abstract class PacketBuilder {
    public abstract int getPacketType();

    public abstract void writeTo(PacketWriter out) throws IOException;

    public final int length() {
        return getPacketType();
    }
}
