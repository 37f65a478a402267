/*
 * The partial-length packet that holds a message's encrypted data. Closing it only ends the
 * packet, so the stream it writes into stays open for what follows.
 */
package unnamed;

import java.io.OutputStream;

public final class SessionStream extends PacketOutput {
    public SessionStream(OutputStream out, int tag, byte[] buffer) {
        super(out, tag, buffer);
    }

    @Override
    public void close() {
        finish();
    }
}
