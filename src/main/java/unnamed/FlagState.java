/*
 * Holds a message's seen, flagged and answered flags together with its size. Equality, hashing and
 * text all use those four fields.
 */
package unnamed;

public final class FlagState {
    public boolean seen;
    public boolean flagged;
    public boolean answered;
    public long size;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FlagState) {
                FlagState other = (FlagState) o;
                if (this.seen == other.seen) {
                    if (this.flagged == other.flagged) {
                        if (this.answered == other.answered) {
                            // Two states are equal only when all three flags and the size match.
                            // The same object counts as equal at once.
                            if (this.size != other.size) {
                                return false;
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The size hash is added to a chain that folds in seen, flagged and answered with factor
        // 31, so equal states always hash alike.
        return Long.hashCode(this.size) + HashUtils.mixBoolean(HashUtils.mixBoolean(Boolean.hashCode(this.seen) * 31, 31, this.flagged), 31, this.answered);
    }

    @Override
    public final String toString() {
        boolean seenValue = this.seen;
        boolean flaggedValue = this.flagged;
        boolean answeredValue = this.answered;
        long sizeValue = this.size;
        StringBuilder sb = new StringBuilder("FlagState(seen=");
        sb.append(seenValue);
        sb.append(", flagged=");
        sb.append(flaggedValue);
        sb.append(", answered=");
        sb.append(answeredValue);
        sb.append(", size=");
        sb.append(sizeValue);
        sb.append(")");
        return sb.toString();
    }
}
