/*
 * Opens a readable stream over a compressed data packet's body, picking the decoder from the
 * header's algorithm number. 0 returns the packet stream itself, 1 an inflater in raw-deflate
 * mode, 2 a default DecompressingInputStream and 3 a BZip2 stream. Any other number raises
 * PgpException.
 */
package unnamed;

import org.bouncycastle.apache.bzip2.CBZip2InputStream;
import org.bouncycastle.bcpg.BCPGInputStream;
import org.bouncycastle.bcpg.CompressedDataPacket;
import org.bouncycastle.openpgp.PGPException;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;

public final class SectionStreamOpener {
    public CompressedDataPacket header;

    public final InputStream openStream() throws PGPException {
        CompressedDataPacket header = this.header;
        int i = header.getAlgorithm();
        BCPGInputStream input = header.getInputStream();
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
                throw new PGPException("can't recognise compression algorithm: " + this.header.getAlgorithm());
            }
            try {
                // the constructor may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                return new CBZip2InputStream(input);
            } catch (IOException e) {
                // I/O failures while building the BZip2 stream are rewrapped, so callers only have
                // to handle PgpException.
                throw new PGPException("I/O problem with stream: " + e, e);
            }
        }
        DecompressingInputStream stream2 = new DecompressingInputStream(input);
        stream2.closeSource = false;
        return stream2;
    }
}
