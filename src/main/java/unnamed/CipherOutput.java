/*
 * Encrypts what is written to it with a buffered block cipher and writes the ciphertext to out;
 * close finishes the cipher and closes out.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;

/**
 * Encrypts the bytes written to it through a BouncyCastle BufferedBlockCipher and passes the
 * ciphertext to out as the cipher releases it. The caller sets cipher and a buffer of at least one
 * byte before writing. close runs doFinal, writes the last block and then always closes out, even
 * when finishing fails.
 */
public final class CipherOutput extends OutputStream {
    public final OutputStream out;
    public byte[] buffer;
    public BufferedBlockCipher cipher;

    public CipherOutput(OutputStream out) {
        this.out = out;
    }

    @Override
    public void write(int b) throws IOException {
        buffer[0] = (byte) b;
        // A single byte goes through the array path by way of the reusable buffer, so it needs no
        // new array.
        write(buffer, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        byte[] output = new byte[cipher.getUpdateOutputSize(len)];
        // processBytes may hold back a partial block, so produced can be zero until a full block
        // is ready.
        int produced = cipher.processBytes(b, off, len, output, 0);
        if (produced != 0) {
            out.write(output, 0, produced);
        }
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        byte[] output = new byte[cipher.getOutputSize(0)];
        try {
            int produced = cipher.doFinal(output, 0);
            if (produced != 0) {
                out.write(output, 0, produced);
            }
            out.flush();
        } catch (InvalidCipherTextException e) {
            // A padding or ciphertext failure from doFinal is rethrown as an IOException, the only
            // checked exception close may throw.
            throw new IOException("Error finalising cipher: " + e.getMessage(), e);
        } finally {
            out.close();
        }
    }
}
