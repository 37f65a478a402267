/*
 * The content of a decrypted or signed message: the literal data and, when the message was
 * signed, the combined result of checking its signatures.
 */
package unnamed;

public final class EncryptedPayload2 {
    public byte[] data;
    public VerifyResult key;

    public byte[] getData() {
        return data;
    }

    public VerifyResult getKey() {
        return key;
    }
}
