/*
 * The literal data packet of a message: format, file name, time and, in content, the stream of
 * its data.
 */
package unnamed;

import java.io.InputStream;

import org.bouncycastle.openpgp.PGPLiteralData;

public final class LiteralPacket {
    public final PGPLiteralData real;
    public final Content content;

    public LiteralPacket(PGPLiteralData real) {
        this.real = real;
        this.content = new Content(real.getInputStream());
    }

    public static final class Content {
        public final InputStream inputStream;

        Content(InputStream inputStream) {
            this.inputStream = inputStream;
        }
    }
}
