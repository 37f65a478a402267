/*
 * Collects the input of a public key block cipher until the block is decrypted (BouncyCastle's
 * BufferedAsymmetricBlockCipher): the cipher, the buffer and how much of it is filled.
 */
package unnamed;

public final class ChunkState {
    public Object cipher;
    public Object buffer;
    public int position;

    public void update(byte[] in, int off, int len) {
        byte[] buf = (byte[]) buffer;
        if (position + len > buf.length) {
            throw new IllegalArgumentException("attempt to process message too long for cipher");
        }
        System.arraycopy(in, off, buf, position, len);
        position += len;
    }
}
