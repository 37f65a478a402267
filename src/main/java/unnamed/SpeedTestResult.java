/*
 * Timings of a connection speed test against an account's IMAP server, in milliseconds: name
 * lookup, sign-in, a round trip (NOOP), opening INBOX, listing messageCount messages and, when a
 * message was opened, loading message number firstIndex; plus whether the connection was
 * compressed and encrypted.
 */
package unnamed;

public final class SpeedTestResult {
    public final long lookupMs;
    public final long signInMs;
    public final long roundTripMs;
    public final long openInboxMs;
    public final long listMs;
    public final int messageCount;
    public final Long messageMs;
    public final Integer firstIndex;
    public final boolean compressed;
    public final boolean encrypted;

    public SpeedTestResult(long lookupMs, long signInMs, long roundTripMs, long openInboxMs, long listMs,
            int messageCount, Long messageMs, Integer firstIndex, boolean compressed, boolean encrypted) {
        this.lookupMs = lookupMs;
        this.signInMs = signInMs;
        this.roundTripMs = roundTripMs;
        this.openInboxMs = openInboxMs;
        this.listMs = listMs;
        this.messageCount = messageCount;
        this.messageMs = messageMs;
        this.firstIndex = firstIndex;
        this.compressed = compressed;
        this.encrypted = encrypted;
    }
}
