/*
 * Routes bytes to one sink chosen by kind: 0 a Digest, 1 a Signer, 2 a ByteBuffer, and any other
 * value a FileOutputStream. Each call casts sink, so it must hold an object of the matching type
 * before the first write; only the ByteBuffer constructor sets it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Signer;

public final class MultiSinkOutputStream extends OutputStream {

    /**
     * Cast on every write, so an object of the wrong type fails with ClassCastException.
     */
    public Object sink;
    public final byte kind;

    public MultiSinkOutputStream(byte kind) {
        super();
        this.kind = kind;
    }

    /**
     * Fixes kind at 2 and stores the buffer as sink.
     */
    public MultiSinkOutputStream(SignerEngine digestProvider) {
        super();
        this.kind = 2;
        this.sink = digestProvider;
    }

    @Override
    public void close() throws IOException {
        switch (kind) {
            // Kind 3 returns without closing the file stream, so whoever opened that stream must
            // close it. Other kinds use OutputStream.close, which does nothing.
            case 3:
                break;
            default:
                super.close();
        }
    }

    @Override
    public void flush() throws IOException {
        switch (kind) {
            // Only kind 3 passes flush on to the file; every other kind uses OutputStream.flush,
            // which does nothing.
            case 3:
                FileOutputStream fileOutputStream = (FileOutputStream) sink;
                fileOutputStream.flush();
                break;
            default:
                super.flush();
        }
    }

    @Override
    public void write(byte[] bArr) throws IOException {
        switch (kind) {
            case 0: {
                ((Digest) sink).update(bArr, 0, bArr.length);
                break;
            }
            case 1: {
                ((Signer) sink).update(bArr, 0, bArr.length);
                break;
            }
            case 2:
                ((SignerEngine) sink).update(bArr, 0, bArr.length);
                break;
            default:
                // getClass() throws NullPointerException for a null array before anything reaches
                // the file.
                bArr.getClass();
                FileOutputStream fileOutputStream = (FileOutputStream) sink;
                fileOutputStream.write(bArr);
        }
    }

    @Override
    public void write(int i) throws IOException {
        switch (kind) {
            case 0: {
                ((Digest) sink).update((byte) i);
                break;
            }
            case 1: {
                ((Signer) sink).update((byte) i);
                break;
            }
            // A single byte reaches the ByteBuffer through writeByte, not update.
            case 2:
                ((SignerEngine) sink).writeByte((byte) i);
                break;
            default:
                FileOutputStream fileOutputStream = (FileOutputStream) sink;
                fileOutputStream.write(i);
        }
    }

    private void reset() {}

    @Override
    public void write(byte[] bArr, int i, int i2) {
        // This overload declares no IOException, so a failing file write escapes through
        // sneakyThrow with its original type.
        try {
            switch (kind) {
                case 0: {
                    ((Digest) sink).update(bArr, i, i2);
                    break;
                }
                case 1: {
                    ((Signer) sink).update(bArr, i, i2);
                    break;
                }
                case 2:
                    ((SignerEngine) sink).update(bArr, i, i2);
                    break;
                default:
                    bArr.getClass();
                    FileOutputStream fileOutputStream = (FileOutputStream) sink;
                    fileOutputStream.write(bArr, i, i2);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
