/*
 * One key of a secret key ring (BouncyCastle's PGPSecretKey): the secret key packet and the
 * public key it belongs to. A new entry is made from an unlocked private key, protected with a
 * KeyWrapSpec or left unprotected. extractPrivateKey unlocks the secret part with the context's
 * passphrase (or none) and throws KeyException when that fails.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.bouncycastle.bcpg.BCPGInputStream;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;

public final class SecretKeyEntry {
    public final SecretKeyPacket packet;
    public final SecretKeyPacket secretPacket;
    public final SignatureEntries publicKey;

    public SecretKeyEntry(SecretKeyPacket packet, SignatureEntries publicKey) {
        this.packet = packet;
        this.secretPacket = packet;
        this.publicKey = publicKey;
    }

    /**
     * Builds the secret key packet for an unlocked key: the secret material with a SHA-1 check,
     * encrypted under the protection's passphrase when there is one.
     */
    public SecretKeyEntry(SyncEntry privateKey, SignatureEntries publicKey, PGPDigestCalculator checksumCalculator, boolean isMasterKey,
            KeyWrapSpec protection) throws KeyException {
        try {
            PGPSecretKey real = new PGPSecretKey(privateKey.toBc(), publicKey.toBc(), checksumCalculator, isMasterKey,
                    protection == null ? null : protection.toBc());
            BCPGInputStream in = new BCPGInputStream(new ByteArrayInputStream(real.getEncoded()));
            this.packet = SecretKeyPacket.fromBc((org.bouncycastle.bcpg.SecretKeyPacket) in.readPacket());
            this.secretPacket = this.packet;
            this.publicKey = publicKey;
        } catch (PGPException | IOException e) {
            throw new KeyException("can't protect secret key: " + e.getMessage(), e);
        }
    }

    public PGPSecretKey toBc() {
        return new PGPSecretKey(packet.toBc(), publicKey.toBc());
    }

    public long keyId() {
        return publicKey.keyInfo.keyId;
    }

    public long getKeyId() {
        return publicKey.keyInfo.keyId;
    }

    /**
     * True when the entry carries no usable secret material (for example a stub key).
     */
    public boolean isPrivateKeyEmpty() {
        return toBc().isPrivateKeyEmpty();
    }

    public SyncEntry extractPrivateKey(KeyContextTwo decryptor) throws KeyException {
        try {
            PGPPrivateKey real = toBc().extractPrivateKey(decryptor == null ? null : decryptor.toBc());
            if (real == null) {
                return null;
            }
            return new SyncEntry(real.getKeyID(), packet.publicKeyPacket, PgpKeyMaterial.secretFromBc(real.getPrivateKeyDataPacket()));
        } catch (PGPException e) {
            throw new KeyException("can't unlock secret key: " + e.getMessage(), e);
        }
    }
}
