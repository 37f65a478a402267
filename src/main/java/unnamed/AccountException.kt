/*
 * Errors that mail operations show to the user. AccountException carries a ready-to-show message
 * and the underlying cause; AuthException marks a rejected login; AuthFailure a missing password;
 * LockedException a password that can't be read while the vault is locked;
 * UntrustedCertificateException a server certificate the user may choose to trust, with the
 * details needed to ask.
 */
package unnamed

open class AccountException(message: String, cause: Throwable?) : Exception(message, cause)

class AuthException(message: String, cause: Throwable?) : AccountException(message, cause)

class AuthFailure(message: String) : Exception(message)

class LockedException(message: String) : Exception(message)

class UntrustedCertificateException(
    message: String,
    @JvmField val host: String,
    // SHA-256 of the certificate's DER encoding, as PinnedTrustManager.fingerprint gives it.
    @JvmField val fingerprint: String,
    @JvmField val subject: String,
    @JvmField val issuer: String,
    // Expiry in epoch milliseconds.
    @JvmField val notAfter: Long,
) : Exception(message)
