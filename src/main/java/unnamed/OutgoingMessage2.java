/*
 * Immutable value holding everything needed to send one message: recipient lists, subject and
 * body, attachments, threading headers, PGP and S/MIME state, an autocrypt string, the sender and
 * a subject-protection flag. Equality, hashing and toString all walk the same thirteen fields in
 * constructor order. A field added to one of the three must be added to the other two, so that
 * equal objects keep equal hashes.
 */
package unnamed;

import java.util.List;

public final class OutgoingMessage2 {

    public final List bcc;
    public final String autocrypt;
    public final List cc;
    public final String references;
    public final String body;
    public final boolean protectSubject;
    public final String subject;
    public final List attachments;
    public final List to;
    public final EncryptionParams pgp;
    public final String from;
    public final SmimeRequest smime;
    public final String inReplyTo;

    /**
     * References are stored exactly as passed, with no copying or checks. to, cc, bcc, subject,
     * body and attachments are hashed without a null guard, so hashCode throws
     * NullPointerException if any of them is null.
     */
    public OutgoingMessage2(List to, List cc, List bcc, String subject, String body, List attachments, String inReplyTo, String references, EncryptionParams pgp, SmimeRequest smime, String autocrypt, String from, boolean protectSubject) {
        this.to = to;
        this.cc = cc;
        this.bcc = bcc;
        this.subject = subject;
        this.body = body;
        this.attachments = attachments;
        this.inReplyTo = inReplyTo;
        this.references = references;
        this.pgp = pgp;
        this.smime = smime;
        this.autocrypt = autocrypt;
        this.from = from;
        this.protectSubject = protectSubject;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first. After that each field goes through Coroutines.equalValues,
        // and the first mismatch returns false; protectSubject is compared last as a primitive.
        if (this == other) return true;
        if (!(other instanceof OutgoingMessage2)) return false;
        OutgoingMessage2 message = (OutgoingMessage2) other;
        if (!Coroutines.equalValues(this.to, message.to)) return false;
        if (!Coroutines.equalValues(this.cc, message.cc)) return false;
        if (!Coroutines.equalValues(this.bcc, message.bcc)) return false;
        if (!Coroutines.equalValues(this.subject, message.subject)) return false;
        if (!Coroutines.equalValues(this.body, message.body)) return false;
        if (!Coroutines.equalValues(this.attachments, message.attachments)) return false;
        if (!Coroutines.equalValues(this.inReplyTo, message.inReplyTo)) return false;
        if (!Coroutines.equalValues(this.references, message.references)) return false;
        if (!Coroutines.equalValues(this.pgp, message.pgp)) return false;
        if (!Coroutines.equalValues(this.smime, message.smime)) return false;
        if (!Coroutines.equalValues(this.autocrypt, message.autocrypt)) return false;
        if (!Coroutines.equalValues(this.from, message.from)) return false;
        return this.protectSubject == message.protectSubject;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31. If only to and cc were set, hashing to 2 and 3, the
        // result after two steps is 2*31+3 = 65. Each later field multiplies the running value by
        // 31 before adding its own hash. Null optional fields add 0, and Boolean.hashCode adds
        // 1231 for true or 1237 for false.
        int result = this.to.hashCode();
        result = result * 31 + this.cc.hashCode();
        result = result * 31 + this.bcc.hashCode();
        result = result * 31 + this.subject.hashCode();
        result = result * 31 + this.body.hashCode();
        result = result * 31 + this.attachments.hashCode();
        result = result * 31 + (this.inReplyTo == null ? 0 : this.inReplyTo.hashCode());
        result = result * 31 + (this.references == null ? 0 : this.references.hashCode());
        result = result * 31 + (this.pgp == null ? 0 : this.pgp.hashCode());
        result = result * 31 + (this.smime == null ? 0 : this.smime.hashCode());
        result = result * 31 + (this.autocrypt == null ? 0 : this.autocrypt.hashCode());
        result = result * 31 + (this.from == null ? 0 : this.from.hashCode());
        result = result * 31 + Boolean.hashCode(this.protectSubject);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The label printed is "OutgoingMessage", not the class name. Every field, bcc and body
        // included, is printed in full, and nulls appear as "null".
        sb.append("OutgoingMessage(to=").append(this.to);
        sb.append(", cc=").append(this.cc);
        sb.append(", bcc=").append(this.bcc);
        sb.append(", subject=").append(this.subject);
        sb.append(", body=").append(this.body);
        sb.append(", attachments=").append(this.attachments);
        sb.append(", inReplyTo=").append(this.inReplyTo);
        sb.append(", references=").append(this.references);
        sb.append(", pgp=").append(this.pgp);
        sb.append(", smime=").append(this.smime);
        sb.append(", autocrypt=").append(this.autocrypt);
        sb.append(", from=").append(this.from);
        sb.append(", protectSubject=").append(this.protectSubject);
        sb.append(")");
        return sb.toString();
    }
}
