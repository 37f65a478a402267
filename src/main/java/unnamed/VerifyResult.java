/*
 * The result of checking a signature: status, the signer's key id, the fingerprint and user ids
 * of the signer's key ring (when known), when the signature was made (epoch milliseconds) and
 * whether a valid signature is questionable because the key was not valid when it signed, is
 * revoked or has expired. The mask constructor leaves out fingerprint, user ids and the
 * questionable flag, as key-less results do.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class VerifyResult extends SignatureInfo {
    public final VerifyStatus status;
    public final long keyId;
    public final String fingerprint;
    public final List userIds;
    public final Long signedAt;
    public final boolean questionable;

    public VerifyResult(VerifyStatus status, long keyId, String fingerprint, List userIds, Long signedAt, boolean questionable) {
        this.status = status;
        this.keyId = keyId;
        this.fingerprint = fingerprint;
        this.userIds = userIds;
        this.signedAt = signedAt;
        this.questionable = questionable;
    }

    /**
     * Each set bit of mask swaps one argument for its default: 0x10 drops signedAt; 0x4, 0x8 and
     * 0x20 stand for the fingerprint, user ids and questionable flag this form never takes.
     */
    /** A result with no signature time, fingerprint or user ids (a check that failed). */
    public VerifyResult(VerifyStatus status, long keyId) {
        this(status, keyId, null, 60);
    }

    public VerifyResult(VerifyStatus status, long keyId, Long signedAt, int mask) {
        this(status, keyId, null, Collections.emptyList(), (mask & 0x10) != 0 ? null : signedAt, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifyResult)) {
            return false;
        }
        VerifyResult that = (VerifyResult) other;
        return status == that.status && keyId == that.keyId && Objects.equals(fingerprint, that.fingerprint)
                && Objects.equals(userIds, that.userIds) && Objects.equals(signedAt, that.signedAt) && questionable == that.questionable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, keyId, fingerprint, userIds, signedAt, questionable);
    }

    @Override
    public String toString() {
        return "VerifyResult(status=" + status + ", keyId=" + keyId + ", fingerprint=" + fingerprint + ", userIds=" + userIds
                + ", signedAt=" + signedAt + ", questionable=" + questionable + ")";
    }
}
