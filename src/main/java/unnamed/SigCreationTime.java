/*
 * The signature creation time subpacket (type 2): the time in whole seconds, big-endian.
 */
package unnamed;

import java.util.Date;

public final class SigCreationTime extends EncodedValue {
    public SigCreationTime(boolean critical, Date date) {
        super(2, critical, false, toBytes(date.getTime() / 1000L));
    }

    private static byte[] toBytes(long seconds) {
        return new byte[]{(byte) (seconds >> 24), (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds};
    }
}
