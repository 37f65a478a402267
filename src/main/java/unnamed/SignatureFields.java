/*
 * The fields of a one-pass signature packet (tag 4): version (3, or 6 with salt and fingerprint),
 * signature type, hash and key algorithms, the signer's key id and the nested flag.
 */
package unnamed;

public final class SignatureFields {
    public final int tag;
    public boolean newFormat;
    public int version;
    public int signatureType;
    public int hashAlgorithm;
    public int keyAlgorithm;
    public byte[] salt;
    public byte[] fingerprint;
    public int nested;
    public long keyId;

    public SignatureFields(int tag, boolean newFormat) {
        this.tag = tag;
        this.newFormat = newFormat;
    }
}
