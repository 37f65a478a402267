/*
 * A packet of an encrypted message with its tag, the input its body comes from when it was read
 * (null when it is being written) and its new-format flag.
 */
package unnamed;

public abstract class Packet extends PacketBuilder {
    public final int packetTag;
    public final PacketHeader header;
    public final boolean newFormat;

    public Packet(int packetTag, PacketHeader header, boolean newFormat) {
        this.packetTag = packetTag;
        this.header = header;
        this.newFormat = newFormat;
    }
}
