/*
 * A packet (or signature) that writes itself to an OpenPGP packet stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public abstract class WritablePacket {
    public abstract void writeTo(PacketOutput out);

    public byte[] getEncoded() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        writeTo(new PacketOutput(bytes, 3));
        return bytes.toByteArray();
    }
}
