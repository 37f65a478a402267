/*
 * Opens an account's stored password (Account.secretRef, sealed with the Android Keystore key);
 * the result may still be vault-sealed text ("vault1:..."), which the app-lock vault opens.
 */
package unnamed

object PasswordCipher {
    @JvmStatic
    fun decrypt(stored: String): String? = SecureMailUtils.secretStore.lookup(stored)
}
