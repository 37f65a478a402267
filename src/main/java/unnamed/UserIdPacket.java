/*
 * A user id packet (tag 13) holding the id's UTF-8 bytes; equal when the bytes are.
 */
package unnamed;

import java.util.Arrays;

public final class UserIdPacket extends WritablePacket {
    public final int tag;
    public final boolean newFormat;
    public byte[] data;

    public UserIdPacket(int tag, boolean newFormat) {
        this.tag = tag;
        this.newFormat = newFormat;
    }

    @Override
    public void writeTo(PacketOutput out) {
        out.writePacket(13, newFormat, data);
    }

    public void encode(PacketOutput out) {
        writeTo(out);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserIdPacket && Arrays.equals(data, ((UserIdPacket) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
