/*
 * The header of an AEAD encrypted data packet (tag 20): version, cipher, AEAD algorithm, chunk
 * size and starting IV.
 */
package unnamed;

public final class PacketData {
    public byte version;
    public byte cipherAlgorithm;
    public byte aeadAlgorithm;
    public byte chunkSize;
    public byte[] iv;
}
