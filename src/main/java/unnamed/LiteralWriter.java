/*
 * Writes a literal data packet (tag 11); packetOut is the open packet and close ends it.
 */
package unnamed;

import java.io.Closeable;

public final class LiteralWriter implements Closeable {
    public PacketOutput packetOut;

    @Override
    public void close() {
        if (packetOut != null) {
            packetOut.finish();
            packetOut.flush();
            packetOut = null;
        }
    }
}
