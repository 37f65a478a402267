/*
 * A compressed data packet of a message; getDataStream inflates its contents.
 */
package unnamed;

import java.io.InputStream;

import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPException;

public final class CompressedPacket {
    public final PGPCompressedData real;

    public CompressedPacket(PGPCompressedData real) {
        this.real = real;
    }

    /**
     * A PGPException becomes a KeyException whose message starts "can't read compressed data: "
     * and which keeps the original as its cause.
     */
    public InputStream getDataStream() throws KeyException {
        try {
            return real.getDataStream();
        } catch (PGPException e) {
            throw new KeyException("can't read compressed data: " + e.getMessage(), e);
        }
    }
}
