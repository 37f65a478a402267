/*
 * The intent action that opens the composer, prefilled with recipients (to, cc, bcc), subject,
 * body and attachment URIs. With the defaults mask, each set bit (1 to, 2 cc, 4 bcc, 8 subject,
 * 16 body, 32 attachments) replaces that argument by its default: an empty list or string.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * The Kotlin empty list stands for a missing list and "" for a missing text.
 */
public final class ComposeAction extends IntentAction {
    public final List<String> to;
    public final List<String> cc;
    public final List<String> bcc;
    public final String subject;
    public final String body;
    public final List<Uri> attachments;

    /**
     * Stores the given references without copying, so a list changed by the caller later also
     * changes this action.
     */
    public ComposeAction(List to, List cc, List bcc, String subject, String body, List attachments) {
        this.to = to;
        this.cc = cc;
        this.bcc = bcc;
        this.subject = subject;
        this.body = body;
        this.attachments = attachments;
    }

    /**
     * Mask example: defaults = 9 (1 + 8) replaces to with an empty list and subject with "", while
     * cc, bcc, body and attachments pass through as given.
     */
    public ComposeAction(List to, List cc, List bcc, String subject, String body, List attachments, int defaults) {
        this((defaults & 1) != 0 ? CollectionsKt.emptyList() : to,
                (defaults & 2) != 0 ? CollectionsKt.emptyList() : cc,
                (defaults & 4) != 0 ? CollectionsKt.emptyList() : bcc,
                (defaults & 8) != 0 ? "" : subject,
                (defaults & 16) != 0 ? "" : body,
                (defaults & 32) != 0 ? CollectionsKt.emptyList() : attachments);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComposeAction)) {
            return false;
        }
        ComposeAction that = (ComposeAction) other;
        // Compares all six fields with null-safe Objects.equals; lists count as equal only with
        // equal elements in the same order.
        return Objects.equals(to, that.to) && Objects.equals(cc, that.cc) && Objects.equals(bcc, that.bcc)
                && Objects.equals(subject, that.subject) && Objects.equals(body, that.body)
                && Objects.equals(attachments, that.attachments);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the six fields that equals compares, so equal actions always give equal
        // hash codes.
        return Objects.hash(to, cc, bcc, subject, body, attachments);
    }

    @Override
    public String toString() {
        // Lists and texts print in full, so the body and attachment URIs appear in any log of this
        // value.
        return "ComposeAction(to=" + to + ", cc=" + cc + ", bcc=" + bcc + ", subject=" + subject + ", body=" + body
                + ", attachments=" + attachments + ")";
    }
}
