/*
 * Identifies a key by fingerprint and 64-bit key id (BouncyCastle's KeyIdentifier). Two
 * identities are equal when both fingerprints are known and equal, or else when the key ids are.
 */
package unnamed;

import java.util.Arrays;

public final class KeyIdentity {
    public byte[] fingerprint;
    public long keyId;

    public KeyIdentity() {
    }

    public KeyIdentity(long keyId) {
        this.keyId = keyId;
    }

    public static KeyIdentity fromBc(org.bouncycastle.bcpg.KeyIdentifier id) {
        KeyIdentity identity = new KeyIdentity(id.getKeyId());
        identity.fingerprint = id.getFingerprint();
        return identity;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyIdentity)) {
            return false;
        }
        KeyIdentity that = (KeyIdentity) other;
        if (fingerprint != null && that.fingerprint != null) {
            return Arrays.equals(fingerprint, that.fingerprint);
        }
        return keyId == that.keyId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(keyId);
    }

    @Override
    public String toString() {
        return Long.toHexString(keyId).toUpperCase();
    }
}
