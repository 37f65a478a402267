/*
 * Immutable record of how a message body was read: encrypted flag, signature info, locked key,
 * error text, S/MIME flag and signature, and an unwrapped flag. It has a mask-driven constructor
 * for defaults, a copy that replaces only the S/MIME signature, and field-by-field equals,
 * hashCode and toString.
 */
package unnamed;

public final class PgpView {
    public final CachedMessage body;
    public final boolean encrypted;
    public final SignatureInfo signature;
    public final KeyInfo locked;
    public final String error;
    public final boolean smime;
    public final SignatureStatus smimeSignature;
    public final boolean unwrapped;

    /**
     * Each set bit of mask swaps one argument for its default: 2 clears encrypted, 4 signature, 8
     * locked, 0x10 error, 0x20 smime and 0x40 smimeSignature. unwrapped is true unless 0x80 is
     * set, and body is always kept. For example, mask 0x84 keeps all arguments but makes signature
     * null and unwrapped false.
     */
    public PgpView(CachedMessage body, boolean encrypted, SignatureInfo signature, KeyInfo locked, String error, boolean smime, SignatureStatus smimeSignature, int mask) {
        this(body, (mask & 2) != 0 ? false : encrypted, (mask & 4) != 0 ? null : signature, (mask & 8) != 0 ? null : locked,
                (mask & 0x10) != 0 ? null : error, (mask & 0x20) != 0 ? false : smime, (mask & 0x40) != 0 ? null : smimeSignature, (mask & 0x80) == 0);
    }

    /**
     * Every other field comes from view unchanged; signature replaces only smimeSignature and may
     * be null.
     */
    public static PgpView copyWithSmimeSignature(PgpView view, SignatureStatus signature) {
        return new PgpView(view.body, view.encrypted, view.signature, view.locked, view.error, view.smime, signature, view.unwrapped);
    }

    public PgpView(CachedMessage body, boolean encrypted, SignatureInfo signature, KeyInfo locked, String error, boolean smime, SignatureStatus smimeSignature, boolean unwrapped) {
        this.body = body;
        this.encrypted = encrypted;
        this.signature = signature;
        this.locked = locked;
        this.error = error;
        this.smime = smime;
        this.smimeSignature = smimeSignature;
        this.unwrapped = unwrapped;
    }

    /**
     * Compares every field, the nullable ones through Coroutines.equal, so separate instances with
     * the same contents are equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PgpView)) return false;
        PgpView that = (PgpView) other;
        if (!Coroutines.equal(body, that.body)) return false;
        if (encrypted != that.encrypted) return false;
        if (!Coroutines.equal(signature, that.signature)) return false;
        if (!Coroutines.equal(locked, that.locked)) return false;
        if (!Coroutines.equal(error, that.error)) return false;
        if (smime != that.smime) return false;
        if (!Coroutines.equal(smimeSignature, that.smimeSignature)) return false;
        if (unwrapped != that.unwrapped) return false;
        return true;
    }

    /**
     * Requires a non-null body, unlike equals. Null fields add 0, each field is folded in with a
     * factor of 31, and the booleans go through HashUtils.combine.
     */
    public int hashCode() {
        int result = HashUtils.combine(body.hashCode() * 31, 31, encrypted);
        result = (result + (signature == null ? 0 : signature.hashCode())) * 31;
        result = (result + (locked == null ? 0 : locked.hashCode())) * 31;
        result = HashUtils.combine((result + (error == null ? 0 : error.hashCode())) * 31, 31, smime);
        result = (result + (smimeSignature == null ? 0 : smimeSignature.hashCode())) * 31;
        return Boolean.hashCode(unwrapped) + result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PgpView(body=");
        builder.append(body);
        builder.append(", encrypted=");
        builder.append(encrypted);
        builder.append(", signature=");
        builder.append(signature);
        builder.append(", locked=");
        builder.append(locked);
        builder.append(", error=");
        builder.append(error);
        builder.append(", smime=");
        builder.append(smime);
        builder.append(", smimeSignature=");
        builder.append(smimeSignature);
        builder.append(", unwrapped=");
        builder.append(unwrapped);
        builder.append(')');
        return builder.toString();
    }

}
