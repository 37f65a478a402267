/*
 * The RFC 6637 user keying material of an ECDH recipient key (see PacketBytes).
 */
package unnamed;

public final class FingerprintUtils {
    private FingerprintUtils() {
    }

    public static byte[] fingerprint(PublicKeyData key) {
        return PacketBytes.getFingerprint((KeyPacketParams) key);
    }
}
