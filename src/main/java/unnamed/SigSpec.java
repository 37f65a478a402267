/*
 * A signature subpacket as key generation and signing build them before a signature is made.
 */
package unnamed;

public class SigSpec extends Subpacket {
    public SigSpec(int type, boolean critical, boolean longLength, byte[] data) {
        super(type, critical, longLength, data);
    }
}
