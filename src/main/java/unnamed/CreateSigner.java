/*
 * An unlocked secret key ring: its fingerprint, the ring and the private keys recovered from it,
 * by key id in ring order. Used to sign and to decrypt.
 */
package unnamed;

import java.util.Map;

public final class CreateSigner {
    public String fingerprint;
    public SecretKeyRing secretKeyRing;
    public Map<Long, SyncEntry> privateKeys;

    public String getFingerprint() {
        return fingerprint;
    }

    public Map<Long, SyncEntry> getPrivateKeys() {
        return privateKeys;
    }
}
