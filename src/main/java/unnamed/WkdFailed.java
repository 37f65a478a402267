/*
 * WKD lookup failed; message is the text the dialog shows.
 */
package unnamed;

/**
 * The failed state of the WKD lookup, carrying the dialog text; two instances are equal exactly
 * when their messages are equal, and hashCode follows message to match.
 */
public final class WkdFailed extends WkdState {
    public final String message;

    public WkdFailed(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof WkdFailed && message.equals(((WkdFailed) other).message);
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "WkdFailed(message=" + message + ")";
    }
}
