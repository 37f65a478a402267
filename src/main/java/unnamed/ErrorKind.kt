/*
 * Why an S/MIME step failed: damaged data, not S/MIME at all, over the size limit, an algorithm
 * the app does not handle, no certificate to encrypt to, a wrong PKCS#12 password, or no own
 * certificate the message is encrypted for. Kotlin code names it SmimeError or SmimeErrorKind.
 */
package unnamed

enum class ErrorKind {
    BROKEN,
    NOT_SMIME,
    TOO_BIG,
    UNSUPPORTED,
    CANT_ENCRYPT_TO,
    BAD_PASSWORD,
    NO_CERTIFICATE,
}

typealias SmimeError = ErrorKind

typealias SmimeErrorKind = ErrorKind
