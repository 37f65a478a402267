/*
 * PacketOutput under the name the key ring encoder uses; wrap returns the stream itself when it is
 * one already.
 */
package unnamed;

import java.io.OutputStream;

public class PacketOutputStream extends PacketOutput {
    public PacketOutputStream(OutputStream out, int format) {
        super(out, format);
    }

    public static PacketOutputStream wrap(OutputStream out) {
        if (out instanceof PacketOutputStream) {
            return (PacketOutputStream) out;
        }
        return new PacketOutputStream(out, out instanceof PacketOutput ? ((PacketOutput) out).format : 3);
    }
}
