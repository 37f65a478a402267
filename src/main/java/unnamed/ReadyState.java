/*
 * Wraps a loaded body as a LoadState; equals compares bodies through Coroutines.areEqual, while
 * hashCode calls body.hashCode directly and so throws on a null body.
 */
package unnamed;

public final class ReadyState implements LoadState {
    public CachedMessage body;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReadyState)) {
            return false;
        } else {
            final ReadyState that = (ReadyState)other;
            return Coroutines.areEqual(this.body, that.body);
        }
    }

    @Override
    public final int hashCode() {
        return this.body.hashCode();
    }

    @Override
    public final String toString() {
        return "Ready(body=" + this.body + ")";
    }
}
