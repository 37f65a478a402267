/*
 * The issuer fingerprint subpacket (type 33): the key version followed by the fingerprint.
 */
package unnamed;

/**
 * Subpacket type 33 is fixed here; the two constructors differ in how the body arrives and whether
 * the long length form may be chosen.
 */
public final class IssuerFingerprint extends EncodedValue {
    /**
     * Prefixes the version byte to the fingerprint and always uses the short length form, so
     * version 4 with a 20-byte fingerprint gives a 21-byte body.
     */
    public IssuerFingerprint(int keyVersion, boolean critical, byte[] fingerprint) {
        super(33, critical, false, withVersion(keyVersion, fingerprint));
    }

    /**
     * Takes an already-encoded body whose first byte must be the key version.
     */
    public IssuerFingerprint(boolean critical, boolean longLength, byte[] data) {
        super(33, critical, longLength, data);
    }

    private static byte[] withVersion(int keyVersion, byte[] fingerprint) {
        byte[] data = new byte[fingerprint.length + 1];
        data[0] = (byte) keyVersion;
        System.arraycopy(fingerprint, 0, data, 1, fingerprint.length);
        return data;
    }

    public int getKeyVersion() {
        // Masking with 0xff undoes the signed byte cast, so a stored 0xFF reads as 255 rather than
        // -1.
        return data[0] & 0xff;
    }

    public byte[] getFingerprint() {
        // Copies every byte after the version into a new array; an empty body makes the length -1
        // and throws NegativeArraySizeException.
        byte[] fingerprint = new byte[data.length - 1];
        System.arraycopy(data, 1, fingerprint, 0, fingerprint.length);
        return fingerprint;
    }
}
