/*
 * A user attribute packet (tag 17): its subpackets in order.
 */
package unnamed;

/**
 * Encodes each subpacket in order into one buffer, then writes that buffer as the body of a packet
 * with tag 17.
 */
public abstract class AttributePacket extends WritablePacket {
    public final UserAttributeSubpacket[] subpackets;

    protected AttributePacket(UserAttributeSubpacket[] subpackets) {
        this.subpackets = subpackets;
    }

    @Override
    public void writeTo(PacketOutput out) {
        // The body is gathered in full first, so writePacket gets it complete in a single call.
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        for (int i = 0; i != subpackets.length; i++) {
            subpackets[i].encode(body);
        }
        out.writePacket(17, false, body.toByteArray());
    }
}
