/*
 * Public key parameters that are a fixed-length octet string (X25519, X448, Ed25519, Ed448);
 * getEncoded is the raw key.
 */
package unnamed;

public abstract class OctetKey extends PublicKeyMaterial {
    public final byte[] key;

    protected OctetKey(byte[] key, int length) {
        this.key = new byte[length];
        System.arraycopy(key, 0, this.key, 0, Math.min(length, key.length));
    }

    @Override
    public byte[] getEncoded() {
        return key.clone();
    }
}
