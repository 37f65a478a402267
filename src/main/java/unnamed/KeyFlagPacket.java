/*
 * A key expiration time subpacket (type 9) with the key's lifetime in seconds as data.
 */
package unnamed;

public final class KeyFlagPacket extends EncodedValue {
    public KeyFlagPacket(int type, boolean critical, boolean longLength, byte[] data) {
        super(type, critical, longLength, data);
    }
}
