/*
 * A key ring summarised for display: fingerprint, key id, user ids, creation and expiration time
 * (epoch milliseconds, null for none), revocation, usable purposes, whether it holds secret keys
 * and whether they are passphrase protected, and an algorithm label.
 */
package unnamed;

import java.util.List;

public final class SecretKeyInfo {
    public String fingerprint;
    public long keyId;
    public List userIds;
    public long creationTime;
    public Long expirationTime;
    public boolean revoked;
    public boolean canEncrypt;
    public boolean canSign;
    public boolean hasSecretKey;
    public boolean passphraseProtected;
    public String algorithm;
}
