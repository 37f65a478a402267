/*
 * An inflating stream over a compressed data packet's body (java.util.zip's InflaterInputStream,
 * as BouncyCastle's PGPCompressedData opens it). closeSource false leaves the packet stream open
 * when this stream is closed; the inflater is released either way.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class DecompressingInputStream extends InflaterInputStream {
    public boolean closeSource = true;

    public DecompressingInputStream(InputStream in, Inflater inflater) {
        super(in, inflater);
    }

    public DecompressingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public void close() throws IOException {
        if (closeSource) {
            try {
                super.close();
            } finally {
                inf.end();
            }
        } else {
            inf.end();
        }
    }
}
