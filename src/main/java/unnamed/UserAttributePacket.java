/*
 * A user attribute packet as read from a key ring.
 */
package unnamed;

public final class UserAttributePacket extends AttributePacket {
    public UserAttributePacket(UserAttributeSubpacket[] subpackets) {
        super(subpackets);
    }

    /**
     * Wraps each BouncyCastle subpacket in this package's UserAttributeSubpacket at the same
     * index, so order and count are kept; a packet with no subpackets gives an empty array and an
     * empty packet.
     */
    public static UserAttributePacket fromBc(org.bouncycastle.bcpg.UserAttributePacket real) {
        org.bouncycastle.bcpg.UserAttributeSubpacket[] reals = real.getSubpackets();
        UserAttributeSubpacket[] subpackets = new UserAttributeSubpacket[reals.length];
        for (int i = 0; i != reals.length; i++) {
            subpackets[i] = new UserAttributeSubpacket(reals[i]);
        }
        return new UserAttributePacket(subpackets);
    }
}
