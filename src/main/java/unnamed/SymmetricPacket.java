/*
 * The symmetrically encrypted data packet without integrity protection (tag 9); its body is only
 * the encrypted data, so nothing precedes it.
 */
package unnamed;

public final class SymmetricPacket extends Packet implements Writable {
    public SymmetricPacket(int packetType, PacketHeader header, boolean newFormat) {
        super(packetType, header, newFormat);
    }

    @Override
    public int getPacketType() {
        return 9;
    }

    @Override
    public void writeTo(PacketWriter out) {
    }
}
