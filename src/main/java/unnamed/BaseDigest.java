/*
 * Base of the MD4-family digests (BouncyCastle's GeneralDigest): gathers input bytes into 32-bit
 * words for processWord, counts them, and in finish pads with 0x80 and zeros, hands the bit
 * length to processLength and compresses the last block. Copying a digest copies only this
 * buffered state; the subclass copies its own chaining values.
 */
package unnamed;

public abstract class BaseDigest implements ExtendableDigest {
    private static final int BYTE_LENGTH = 64;

    private final byte[] wordBuffer;
    private int wordBufferOffset;
    private long byteCount;

    protected BaseDigest() {
        this.wordBuffer = new byte[4];
        this.wordBufferOffset = 0;
    }

    /** Copies source's buffered bytes and count; nothing of the subclass is touched. */
    protected BaseDigest(BaseDigest source) {
        this.wordBuffer = new byte[source.wordBuffer.length];
        copyBaseState(source);
    }

    public final void copyBaseState(BaseDigest source) {
        System.arraycopy(source.wordBuffer, 0, this.wordBuffer, 0, source.wordBuffer.length);
        this.wordBufferOffset = source.wordBufferOffset;
        this.byteCount = source.byteCount;
    }

    @Override
    public void update(byte in) {
        this.wordBuffer[this.wordBufferOffset++] = in;
        if (this.wordBufferOffset == this.wordBuffer.length) {
            processWord(this.wordBuffer, 0);
            this.wordBufferOffset = 0;
        }
        this.byteCount++;
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        len = Math.max(0, len);
        int i = 0;
        // Fills a partly used word first, then takes whole words straight from the input, then
        // keeps the rest.
        if (this.wordBufferOffset != 0) {
            while (i < len) {
                this.wordBuffer[this.wordBufferOffset++] = in[inOff + i++];
                if (this.wordBufferOffset == 4) {
                    processWord(this.wordBuffer, 0);
                    this.wordBufferOffset = 0;
                    break;
                }
            }
        }
        int limit = len - 3;
        for (; i < limit; i += 4) {
            processWord(in, inOff + i);
        }
        while (i < len) {
            this.wordBuffer[this.wordBufferOffset++] = in[inOff + i++];
        }
        this.byteCount += len;
    }

    public void finish() {
        long bitLength = this.byteCount << 3;
        update((byte) 128);
        while (this.wordBufferOffset != 0) {
            update((byte) 0);
        }
        processLength(bitLength);
        processBlock();
    }

    @Override
    public void reset() {
        this.byteCount = 0;
        this.wordBufferOffset = 0;
        for (int i = 0; i < this.wordBuffer.length; i++) {
            this.wordBuffer[i] = 0;
        }
    }

    @Override
    public int getByteLength() {
        return BYTE_LENGTH;
    }

    public abstract void processWord(byte[] in, int inOff);

    public abstract void processLength(long bitLength);

    public abstract void processBlock();
}
