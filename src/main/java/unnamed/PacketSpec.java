/*
 * A signature subpacket built from a list of algorithm ids, one byte each (the preferred
 * symmetric, hash and compression algorithm subpackets), or from ready data.
 */
package unnamed;

public final class PacketSpec extends EncodedValue {
    public PacketSpec(int type, int[] preferences) {
        super(type, false, false, toBytes(preferences));
    }

    public PacketSpec(int type, boolean critical, boolean longLength, byte[] data) {
        super(type, critical, longLength, data);
    }

    private static byte[] toBytes(int[] preferences) {
        byte[] data = new byte[preferences.length];
        for (int i = 0; i != preferences.length; i++) {
            data[i] = (byte) preferences[i];
        }
        return data;
    }
}
