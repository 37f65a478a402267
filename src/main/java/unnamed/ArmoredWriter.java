/*
 * PacketWriter that ASCII-armors everything written to it through BouncyCastle's
 * ArmoredOutputStream; close writes the checksum and end line.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.bcpg.ArmoredOutputStream;

public final class ArmoredWriter extends PacketWriter {
    public final ArmoredOutputStream armored;

    public ArmoredWriter(ArmoredOutputStream armored) {
        this.armored = armored;
    }

    @Override
    public void write(int b) throws IOException {
        armored.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        armored.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        armored.flush();
    }

    @Override
    public void close() throws IOException {
        armored.close();
    }
}
