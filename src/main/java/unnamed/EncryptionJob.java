/*
 * An OpenPGP message encryption in progress (BouncyCastle's PGPEncryptedDataGenerator): the
 * recipient methods, the symmetric algorithm and random source, and once open the cipher stream,
 * the stream everything is written through (with the integrity hash), the packet streams and the
 * modification detection digest. close writes the modification detection code packet, finishes
 * the cipher and ends the encrypted data packet.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;

public final class EncryptionJob implements Closeable {
    public ArrayList methods;
    public boolean forceSessionKey;
    public KeyGenConfig keyGenConfig;
    public byte cipherAlgorithm;
    public SecureRandom random;
    public CipherOutput cipherOutput;
    public PacketOutput packetOutput;
    public PolyVector digestCalculator;
    public OutputStream generatorOutput;

    @Override
    public void close() throws IOException {
        if (cipherOutput != null) {
            if (digestCalculator != null) {
                // The packet header (tag 19, length 20) is hashed along with the data before it.
                generatorOutput.write(0xD3);
                generatorOutput.write(0x14);
                generatorOutput.flush();
                cipherOutput.write(digestCalculator.getDigest());
            }
            cipherOutput.close();
            cipherOutput = null;
            packetOutput = null;
        }
    }
}
