/*
 * An output stream in a chain of OpenPGP layers. Kind 0 copies everything into two streams (the
 * integrity hash and the cipher); kind 1 writes into one stream and, on close, closes the
 * generator that owns the layer (compression, encryption or literal data).
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public final class EncodingChain extends OutputStream {
    public final OutputStream out;
    public final Object second;
    public final byte kind;

    public EncodingChain(OutputStream out, Object second, byte kind) {
        this.out = out;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        if (kind == 0) {
            ((OutputStream) second).write(b);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        if (kind == 0) {
            ((OutputStream) second).write(b, off, len);
        }
    }

    @Override
    public void flush() throws IOException {
        out.flush();
        if (kind == 0) {
            ((OutputStream) second).flush();
        }
    }

    @Override
    public void close() throws IOException {
        if (kind == 0) {
            out.close();
            ((OutputStream) second).close();
        } else if (second instanceof TaggedHolder) {
            ((TaggedHolder) second).close();
        } else {
            ((Closeable) second).close();
        }
    }
}
