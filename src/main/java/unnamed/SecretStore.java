/*
 * Turns an account password into the value kept in Account.secretRef and back: wrap seals it
 * with the Android Keystore key (SecureMailUtils), lookup opens it again. What was sealed may
 * itself be vault-sealed text ("vault1:...") when the app lock protects secrets.
 */
package unnamed;

public final class SecretStore {
    /** The stored form of secret. */
    public String wrap(String secret) {
        return SecureMailUtils.INSTANCE.encrypt(secret);
    }

    /** The secret a wrap call stored, or null when ref is empty or cannot be opened. */
    public String lookup(String ref) {
        if (ref == null || ref.isEmpty()) {
            return null;
        }
        return SecureMailUtils.INSTANCE.decrypt(ref);
    }
}
