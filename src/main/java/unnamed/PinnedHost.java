/*
 * A server certificate the user pinned for a host; host holds the certificate's SHA-256
 * fingerprint in hex, shown in colon-separated pairs.
 */
package unnamed;

public final class PinnedHost {
    public final String host;

    public PinnedHost(String host) {
        this.host = host;
    }
}
