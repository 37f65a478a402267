/*
 * OpenPGP packet output stream over out. It writes packet headers in the legacy or current
 * format, whole packets, and partial-length packets whose body is buffered in power-of-two
 * chunks. format is 1 to prefer legacy headers, 2 for current headers only and 3 to keep the
 * format each packet asks for. Stream errors leave unchecked through Sneaky, so callers need not
 * declare IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class PacketOutput extends PacketWriter implements FieldWriter, FinishingStream {
    public OutputStream out;
    public int format;
    public byte[] partialBuffer;
    public int partialBufferLength;
    public int partialPower;
    public int partialOffset;

    public PacketOutput() {
    }

    public PacketOutput(OutputStream out) {
        this(out, 3);
    }

    public PacketOutput(OutputStream out, int format) {
        this.out = out;
        this.format = format;
    }

    /**
     * Opens a partial-length packet with the given tag in the current format; the body is sent
     * in chunks the size of buffer, which must be a power of two up to 2^30.
     */
    public PacketOutput(OutputStream out, int tag, byte[] buffer) {
        this.out = out;
        this.format = 2;
        writeHeader(tag, false, true, 0L);
        this.partialBuffer = buffer;
        int length = buffer.length;
        for (partialPower = 0; length != 1; partialPower++) {
            length >>>= 1;
        }
        if (partialPower > 30) {
            throw Sneaky.raise(new IOException("Buffer cannot be greater than 2^30 in length."));
        }
        this.partialBufferLength = 1 << partialPower;
        this.partialOffset = 0;
    }

    public static PacketOutput wrap(OutputStream out) {
        if (out instanceof PacketOutput) {
            return (PacketOutput) out;
        }
        return new PacketOutput(out);
    }

    private void writeNewLength(long bodyLen) throws IOException {
        if (bodyLen < 192) {
            out.write((byte) bodyLen);
        } else if (bodyLen <= 8383) {
            bodyLen -= 192;
            out.write((byte) (((bodyLen >> 8) & 0xff) + 192));
            out.write((byte) bodyLen);
        } else {
            out.write(0xff);
            out.write((byte) (bodyLen >> 24));
            out.write((byte) (bodyLen >> 16));
            out.write((byte) (bodyLen >> 8));
            out.write((byte) bodyLen);
        }
    }

    /**
     * Writes a packet header. A legacy header carries the tag in bits 2 to 5 and a one, two or
     * four byte length (or the indeterminate length when partial); a current header carries the
     * tag in the low six bits, and a partial one leaves the length to the chunks.
     */
    public void writeHeader(int tag, boolean oldFormat, boolean partial, long bodyLen) {
        try {
            if (partialBuffer != null) {
                partialFlush(true);
                partialBuffer = null;
            }
            int hdr = 0x80;
            if (oldFormat && tag < 16) {
                hdr |= tag << 2;
                if (partial) {
                    out.write(hdr | 0x03);
                } else if (bodyLen <= 0xff) {
                    out.write(hdr);
                    out.write((byte) bodyLen);
                } else if (bodyLen <= 0xffff) {
                    out.write(hdr | 0x01);
                    out.write((byte) (bodyLen >> 8));
                    out.write((byte) bodyLen);
                } else {
                    out.write(hdr | 0x02);
                    out.write((byte) (bodyLen >> 24));
                    out.write((byte) (bodyLen >> 16));
                    out.write((byte) (bodyLen >> 8));
                    out.write((byte) bodyLen);
                }
            } else {
                hdr |= 0x40 | tag;
                out.write(hdr);
                if (partial) {
                    partialOffset = 0;
                } else {
                    writeNewLength(bodyLen);
                }
            }
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }

    private void partialFlush(boolean isLast) throws IOException {
        if (isLast) {
            writeNewLength(partialOffset);
            out.write(partialBuffer, 0, partialOffset);
        } else {
            out.write(0xE0 | partialPower);
            out.write(partialBuffer, 0, partialBufferLength);
        }
        partialOffset = 0;
    }

    private void writePartial(byte[] buf, int off, int len) throws IOException {
        if (partialOffset == partialBufferLength) {
            partialFlush(false);
        }
        if (len <= partialBufferLength - partialOffset) {
            System.arraycopy(buf, off, partialBuffer, partialOffset, len);
            partialOffset += len;
        } else {
            System.arraycopy(buf, off, partialBuffer, partialOffset, partialBufferLength - partialOffset);
            off += partialBufferLength - partialOffset;
            len -= partialBufferLength - partialOffset;
            partialFlush(false);
            while (len > partialBufferLength) {
                System.arraycopy(buf, off, partialBuffer, 0, partialBufferLength);
                off += partialBufferLength;
                len -= partialBufferLength;
                partialFlush(false);
            }
            System.arraycopy(buf, off, partialBuffer, 0, len);
            partialOffset += len;
        }
    }

    /**
     * Writes one whole packet. newFormat is the packet's own preference, honoured when format is
     * 3; format 1 writes legacy headers where the tag allows, format 2 current headers only.
     */
    public void writePacket(int tag, boolean newFormat, byte[] body) {
        boolean oldFormat = format == 1 || (format == 3 && !newFormat);
        writeHeader(tag, oldFormat, false, body.length);
        write(body, 0, body.length);
    }

    @Override
    public void writeField(int tag, boolean newFormat, byte[] body) {
        writePacket(tag, newFormat, body);
    }

    @Override
    public void write(int b) {
        try {
            if (partialBuffer != null) {
                writePartial(new byte[]{(byte) b}, 0, 1);
            } else {
                out.write(b);
            }
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }

    @Override
    public void write(byte[] bytes) {
        write(bytes, 0, bytes.length);
    }

    @Override
    public void write(byte[] bytes, int off, int len) {
        try {
            if (partialBuffer != null) {
                writePartial(bytes, off, len);
            } else {
                out.write(bytes, off, len);
            }
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }

    /**
     * Ends an open partial-length packet with its last chunk; the stream below stays open.
     */
    @Override
    public void finish() {
        try {
            if (partialBuffer != null) {
                partialFlush(true);
                Arrays.fill(partialBuffer, (byte) 0);
                partialBuffer = null;
            }
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }

    @Override
    public void close() {
        finish();
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }
}
