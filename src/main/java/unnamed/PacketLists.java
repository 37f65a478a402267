/*
 * Writes a list of packets or signatures to a packet stream, in list order.
 */
package unnamed;

import java.util.List;

public final class PacketLists {
    private PacketLists() {
    }

    public static void writeAll(PacketOutput out, List packets) {
        PacketWriter.writeAll(out, packets);
    }
}
