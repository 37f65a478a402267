/*
 * A decrypted session key and its symmetric algorithm.
 */
package unnamed;

public final class SessionParams {
    public final int algorithmId;
    public final byte[] sessionKey;

    public SessionParams(int algorithmId, byte[] sessionKey) {
        this.algorithmId = algorithmId;
        this.sessionKey = sessionKey;
    }
}
