/*
 * ZLIB/ZIP compression into a compressed data packet; close finishes the compressed data without
 * closing the packet stream, which the compressor closes itself.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public final class CompressedOutput extends DeflaterOutputStream {
    public CompressedOutput(OutputStream out, Deflater deflater) {
        super(out, deflater);
    }

    @Override
    public void close() throws IOException {
        finish();
        def.end();
    }
}
