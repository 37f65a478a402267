/*
 * Reads a protected data stream. init wraps the raw stream in decryption and, for HMAC, routes it
 * through a hold-back register and a MAC sink before reading the leading prefix. Once the caller
 * has read the data, verifyIntegrity drains the stream and checks the held-back tail against the
 * computed MAC. init must run first, and the MAC check uses the state and sink that init sets only
 * when isHmac is true.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;

public abstract class SecureChannel {
    public final Role role;
    public InputStream inputStream;
    public ShiftRegister state;
    public Sink sink;

    public SecureChannel(Role role) {
        this.role = role;
    }

    public final void init(boolean isHmac, Params params,
                           InputStream inputStream) throws IOException {
        Config parameters = params.config;
        this.inputStream = new DecryptStream(inputStream, parameters);
        if (isHmac) {
            InputStream source = this.inputStream;
            ShiftRegister register = new ShiftRegister();
            // The register is filled with the first 22 values before any data is read, so a stream
            // that ends within them makes init throw EOFException.
            register.register = new int[22];
            register.buffer = new byte[8192];
            for (int index = 0; index != register.register.length; ++index) {
                if ((register.register[index] = source.read()) < 0) {
                    throw new EOFException();
                }
            }
            register.index = 0;
            register.source = source;
            this.state = register;
            this.sink = new PolyVector((byte) 17);
            ShiftRegister current = this.state;
            OutputStream output = this.sink.getOutputStream();
            ShiftInputStream tee = new ShiftInputStream();
            // The tee stream reads through the register and writes to the sink's output, so the
            // sink sees the bytes that pass through.
            tee.register = current;
            tee.output = output;
            VarHandle.storeStoreFence();
            this.inputStream = tee;
        }
        // The prefix is as long as the digest size, and two more bytes must follow it; with a
        // digest size of 20, for example, 22 bytes are read. A shorter stream throws EOFException.
        byte[] prefix = new byte[parameters.digest.getSize()];
        for (int index = 0; index != prefix.length; ++index) {
            int read = this.inputStream.read();
            if (read < 0) {
                throw new EOFException("unexpected end of stream.");
            }
            prefix[index] = (byte) read;
        }
        int check1 = this.inputStream.read();
        int check2 = this.inputStream.read();
        if (check1 < 0 || check2 < 0) {
            throw new EOFException("unexpected end of stream.");
        }
    }

    public final boolean verifyIntegrity() throws IOException, ChannelException {
        // A role that is not a DataPacket carries no integrity data, so fail is called and false
        // is returned.
        if (!(this.role instanceof DataPacket)) {
            Preconditions.fail("data not integrity protected.");
            return false;
        }
        // The stream is drained first so that every byte has passed through the register and the
        // sink.
        while (this.inputStream.read() >= 0) {
        }
        // Packet roles and DataPacket type 2 return true without any MAC comparison.
        if (this.role instanceof Packet || ((DataPacket) this.role).type == 2) {
            return true;
        }
        ShiftRegister register = this.state;
        int macIndex = 0;
        int[] ordered = new int[register.register.length];
        // register.index marks the oldest entry, so index 5 is unrolled as values[5..21] followed
        // by values[0..4].
        int from = register.index;
        int[] values = register.register;
        int to = 0;
        // unroll the ring buffer into its logical order
        while (from != values.length) {
            ordered[to] = values[from];
            ++from;
            ++to;
        }
        int wrapped = 0;
        while (wrapped != register.index) {
            ordered[to] = values[wrapped];
            ++wrapped;
            ++to;
        }
        OutputStream output = this.sink.getOutputStream();
        // The two oldest held values go into the sink before the MAC is taken. The values after
        // them form the received MAC, which is compared in constant time.
        output.write((byte) ordered[0]);
        output.write((byte) ordered[1]);
        byte[] expected = this.sink.getMac();
        byte[] actual = new byte[expected.length];
        while (macIndex != actual.length) {
            actual[macIndex] = (byte) ordered[macIndex + 2];
            ++macIndex;
        }
        return ByteUtils.constantTimeEquals(expected, actual);
    }
}
