/*
 * Immutable record tying an account and a listener to a timestamp, each stored exactly as passed.
 */
package unnamed;

public final class SyncEntry {
    public final Account account;
    public final SyncListener listener;
    public final long timestamp;

    public SyncEntry(long timestamp, Account account, SyncListener listener) {
        this.timestamp = timestamp;
        this.account = account;
        this.listener = listener;
    }
}
