/*
 * A cleartext-signed message taken apart: the text to show, the bytes the signature covers and
 * the armored signature block.
 */
package unnamed;

public final class ClearSignedMessage {
    public final byte kind;
    public String text;
    public byte[] signedBytes;
    public byte[] signatureBytes;

    public ClearSignedMessage(byte kind) {
        this.kind = kind;
    }
}
