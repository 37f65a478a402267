/*
 * A signature subpacket given by its type, flags and already encoded data.
 */
package unnamed;

public class EncodedValue extends SigSpec {
    public EncodedValue(int type, boolean critical, boolean longLength, byte[] data) {
        super(type, critical, longLength, data);
    }
}
