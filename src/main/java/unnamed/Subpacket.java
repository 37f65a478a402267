/*
 * One signature subpacket: type, critical flag, whether its length was written in the five-byte
 * form, and its data. fromBc turns BouncyCastle's subpackets into these, with key expiration and
 * signature expiration times as TimeSubpacket.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import org.bouncycastle.bcpg.SignatureSubpacket;

public class Subpacket {
    public final int type;
    public final boolean critical;
    public final boolean longLength;
    public final byte[] data;

    public Subpacket(int type, boolean critical, boolean longLength, byte[] data) {
        this.type = type;
        this.critical = critical;
        this.longLength = longLength;
        this.data = data;
    }

    /**
     * Any type other than 9 or 3 becomes an EncodedValue; all four fields are carried over
     * unchanged.
     */
    public static Subpacket fromBc(SignatureSubpacket real) {
        int type = real.getType();
        if (type == 9 || type == 3) {
            return new TimeSubpacket(type, real.isCritical(), real.isLongLength(), real.getData());
        }
        return new EncodedValue(type, real.isCritical(), real.isLongLength(), real.getData());
    }

    /**
     * A new BouncyCastle subpacket is built on each call from these four fields.
     */
    public final SignatureSubpacket toBc() {
        return new SignatureSubpacket(type, critical, longLength, data) {
        };
    }

    /**
     * An IOException from writing is handed to Sneaky.raise and the result thrown, so encode
     * declares no checked exception.
     */
    public final void encode(OutputStream out) {
        try {
            toBc().encode(out);
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Subpacket)) {
            return false;
        }
        Subpacket that = (Subpacket) other;
        // longLength is left out, so subpackets differing only in length encoding are equal; data
        // is compared by content.
        return type == that.type && critical == that.critical && Arrays.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals; for type 2, critical true: (2 * 31 + 1) * 31 =
        // 1953, plus Arrays.hashCode(data).
        return (type * 31 + (critical ? 1 : 0)) * 31 + Arrays.hashCode(data);
    }
}
