/*
 * Base of the OpenPGP output streams: packet streams (PacketOutput) and ASCII-armoring streams
 * made by newBuilder().build(out). writeAll writes a list of packets or signatures in order.
 */
package unnamed;

import java.io.OutputStream;
import java.util.List;

public abstract class PacketWriter extends OutputStream {
    public static PacketWriterBuilder newBuilder() {
        return new PacketWriterBuilder();
    }

    public static void writeAll(PacketOutput out, List packets) {
        for (int i = 0; i != packets.size(); i++) {
            ((WritablePacket) packets.get(i)).writeTo(out);
        }
    }
}
