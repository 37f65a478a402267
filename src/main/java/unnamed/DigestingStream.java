/*
 * Output streams the compiler merged into one class; kind 1 feeds every byte written into the
 * BouncyCastle Digest held in digest and ignores close.
 */
package unnamed;

import java.io.OutputStream;

import org.bouncycastle.crypto.Digest;

public final class DigestingStream extends OutputStream {
    public final byte kind;
    public Object digest;

    public DigestingStream(byte kind) {
        this.kind = kind;
    }

    @Override
    public void write(int value) {
        target().update((byte) value);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        target().update(bytes, offset, length);
    }

    private Digest target() {
        if (kind != 1) {
            throw new IllegalStateException("DigestingStream kind " + kind + " has no sink");
        }
        return (Digest) digest;
    }
}
