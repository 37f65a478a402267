/*
 * Immutable record tying an account and a listener to a timestamp, each stored exactly as passed.
 */
package unnamed;

import org.bouncycastle.openpgp.PGPPrivateKey;

public final class SyncEntry {
    public final KeyPacket account;
    public final PgpKeyMaterial listener;
    public final long timestamp;
    /**
     * The public key packet again, as the session-key decryption reads it.
     */
    public final KeyPacket keyData;

    public SyncEntry(long timestamp, KeyPacket account, PgpKeyMaterial listener) {
        this.timestamp = timestamp;
        this.account = account;
        this.listener = listener;
        this.keyData = account;
    }

    /**
     * BouncyCastle's private key for this key id, public key packet and secret key material.
     */
    public final PGPPrivateKey toBc() {
        return new PGPPrivateKey(timestamp, account.toBc(), listener.toBc(account.algorithm));
    }
}
