/*
 * A subpacket holding a period in seconds as four big-endian bytes (key or signature expiration);
 * time is that value, unsigned.
 */
package unnamed;

public final class TimeSubpacket extends EncodedValue {
    public final long time;

    public TimeSubpacket(int type, boolean critical, boolean longLength, byte[] data) {
        super(type, critical, longLength, data);
        this.time = ((long) (data[0] & 0xff) << 24) | ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8) | (data[3] & 0xff);
    }
}
