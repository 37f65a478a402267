/*
 * Text part that holds a string and a flag saying whether it is written quoted. appendTo and
 * toString produce the same output and use Quoter when the flag is set. Equality and the hash code
 * cover both fields.
 */
package unnamed;

public final class QuotableText
        extends TextPart {
    public boolean quoted;
    public String text;

    @Override
    public final void appendTo(StringBuilder sb) {
        if (this.quoted) {
            Quoter.quote(sb, this.text);
        } else {
            sb.append(this.text);
        }
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || QuotableText.class != obj.getClass()) {
                return false;
            }
            QuotableText quotableText = (QuotableText) obj;
            return this.quoted == quotableText.quoted && Coroutines.areEqual(this.text, quotableText.text);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: the flag's hash times 31 plus the text's hash. The text must be
        // non-null.
        return this.text.hashCode() + ((Boolean.hashCode(this.quoted) + 0) * 31);
    }

    @Override
    public final String toString() {
        if (!this.quoted) {
            return this.text;
        }
        // The capacity is the text length plus two, sized for the quoted form.
        StringBuilder builder = new StringBuilder(this.text.length() + 2);
        Quoter.quote(builder, this.text);
        return builder.toString();
    }
}
