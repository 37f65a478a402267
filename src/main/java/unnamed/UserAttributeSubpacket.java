/*
 * A user attribute subpacket as read from a key ring.
 */
package unnamed;

public final class UserAttributeSubpacket extends AttributeSubpacket {
    public UserAttributeSubpacket(org.bouncycastle.bcpg.UserAttributeSubpacket real) {
        super(real);
    }
}
