/*
 * Base of the public key packets: the key material the packet carries.
 */
package unnamed;

public abstract class PublicKeyData {
    public PublicKeyMaterial key;
}
