/*
 * Opens a readable stream over a compressed data packet's body, picking the decoder from the
 * header's algorithm number. 0 returns the packet stream itself, 1 an inflater in raw-deflate
 * mode, 2 a default DecompressingInputStream and 3 a BZip2 stream. Any other number raises
 * PgpException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;

public final class SectionStreamOpener {
    public CompressedData header;

    public final InputStream openStream() throws PgpException {
        CompressedData header = this.header;
        int i = header.algorithm;
        PacketInputStream input = header.input;
        if (i == 0) {
            return input;
        }
        if (i == 1) {
            DecompressingInputStream stream = new DecompressingInputStream(input, new Inflater(true));
            // closeSource is cleared for both deflate-based streams; the uncompressed and BZip2
            // paths never set it.
            stream.closeSource = false;
            return stream;
        }
        if (i != 2) {
            if (i != 3) {
                throw new PgpException("can't recognise compression algorithm: " + this.header.algorithm);
            }
            try {
                // the constructor may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                return new BZip2InputStream(input);
            } catch (IOException e) {
                // I/O failures while building the BZip2 stream are rewrapped, so callers only have
                // to handle PgpException.
                throw new PgpException("I/O problem with stream: " + e, e);
            }
        }
        DecompressingInputStream stream2 = new DecompressingInputStream(input);
        stream2.closeSource = false;
        return stream2;
    }
}
