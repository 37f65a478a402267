/*
 * AEAD decryption set up for an encrypted data packet: the cipher, key, nonce, AEAD algorithm,
 * chunk size and the associated data of every chunk.
 */
package unnamed;

public final class SessionPacket {
    public final byte kind;
    public AeadEngine aead;
    public CopiedBytes keyParam;
    public byte[] nonce;
    public int aeadAlgorithm;
    public int chunkSize;
    public byte[] associatedData;

    public SessionPacket(byte kind) {
        this.kind = kind;
    }
}
