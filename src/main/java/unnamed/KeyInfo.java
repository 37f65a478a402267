/*
 * What the app shows and decides about a stored PGP key ring: its fingerprint (hex), key id,
 * user ids, creation and expiry time (epoch milliseconds, null for none), revocation, usable
 * purposes, whether it holds secret keys and whether they are passphrase protected, and the
 * algorithm label. Built from PgpUtil.getKeyInfo's summary.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class KeyInfo {
    public final String fingerprint;
    public final long keyId;
    public final String id;
    public final List declaredIdentities;
    public final long created;
    public final Long expires;
    public final boolean isRevoked;
    public final boolean canSign;
    public final boolean canEncrypt;
    public final boolean isSecret;
    public final boolean hasSecretKey;
    public final boolean passphraseProtected;
    public final String algorithm;

    public KeyInfo(SecretKeyInfo info) {
        this.fingerprint = info.fingerprint;
        this.keyId = info.keyId;
        this.id = String.format(Locale.ROOT, "%016X", info.keyId);
        this.declaredIdentities = info.userIds == null ? Collections.emptyList() : Collections.unmodifiableList(info.userIds);
        this.created = info.creationTime;
        this.expires = info.expirationTime;
        this.isRevoked = info.revoked;
        this.canSign = info.canSign;
        this.canEncrypt = info.canEncrypt;
        this.isSecret = info.hasSecretKey;
        this.hasSecretKey = info.hasSecretKey;
        this.passphraseProtected = info.passphraseProtected;
        this.algorithm = info.algorithm;
    }

    /**
     * The first user id, or null when the key has none.
     */
    public String getName() {
        return declaredIdentities.isEmpty() ? null : (String) declaredIdentities.get(0);
    }

    public List userIds() {
        return declaredIdentities;
    }

    /**
     * The lower-cased addresses of the user ids, each once, in user id order.
     */
    public List emails() {
        java.util.ArrayList out = new java.util.ArrayList();
        for (Object id : declaredIdentities) {
            String email = id == null ? null : PgpUtil.extractEmail((String) id);
            if (email != null && !out.contains(email)) {
                out.add(email);
            }
        }
        return out;
    }

    public static boolean isExpired(KeyInfo key) {
        return key.expires != null && key.expires.longValue() <= System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyInfo)) {
            return false;
        }
        KeyInfo that = (KeyInfo) other;
        return fingerprint.equals(that.fingerprint) && declaredIdentities.equals(that.declaredIdentities) && created == that.created
                && Objects.equals(expires, that.expires) && isRevoked == that.isRevoked && canSign == that.canSign
                && canEncrypt == that.canEncrypt && isSecret == that.isSecret && passphraseProtected == that.passphraseProtected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fingerprint, declaredIdentities, created, expires, isRevoked, canSign, canEncrypt, isSecret, passphraseProtected);
    }

    @Override
    public String toString() {
        return "KeyInfo(" + fingerprint + ", " + declaredIdentities + ")";
    }
}
