/*
 * The hashed or unhashed subpackets of a signature, in packet order.
 */
package unnamed;

public final class SubpacketVector {
    public final Subpacket[] values;

    public SubpacketVector(Subpacket[] values) {
        this.values = values;
    }

    /**
     * The first subpacket of the given type, or null.
     */
    public Subpacket find(int type) {
        for (int i = 0; i != values.length; i++) {
            if (values[i].type == type) {
                return values[i];
            }
        }
        return null;
    }
}
