/*
 * One encrypted session key of a message, for the recipient key named in sessionInfo (key id 0
 * for an anonymous recipient), together with the encrypted data it opens. dataStream decrypts the
 * data with a recipient's private key; verify checks the integrity protection once the data has
 * been read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;

public final class EncryptedSessionData {
    public final PGPPublicKeyEncryptedData real;
    public final KeyIdentity sessionInfo;
    public final Object packet;

    public EncryptedSessionData(PGPPublicKeyEncryptedData real) {
        this.real = real;
        this.sessionInfo = new KeyIdentity(real.getKeyID());
        this.packet = real.isIntegrityProtected() ? new IntegrityProtectedPacket(real.getEncData()) : real.getEncData();
    }

    public InputStream dataStream(KeyDecryptorFactory factory) throws KeyException {
        try {
            return real.getDataStream(factory.toBc());
        } catch (PGPException e) {
            throw new KeyException("can't decrypt session key: " + e.getMessage(), e);
        }
    }

    public boolean verify() throws PgpKeyException {
        try {
            return real.verify();
        } catch (PGPException | IOException e) {
            throw new PgpKeyException("integrity check failed: " + e.getMessage(), e);
        }
    }
}
