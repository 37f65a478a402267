/*
 * The PGP error: what went wrong (error) while reading, decrypting, verifying, signing or
 * encrypting OpenPGP data, with the underlying cause. MailException2 is the same error as the
 * packet-level code throws it. PgpError lists the reasons.
 */
package unnamed

enum class PgpError {
    NOT_PGP,
    BROKEN,
    TOO_BIG,
    NO_ENCRYPTION_KEY,
    NO_SIGNING_KEY,
    NO_SECRET_KEY,
    NOT_PROTECTED,
}

typealias MailErrorCode = PgpError

open class PgpException : Exception {
    @JvmField
    val error: PgpError?

    constructor(error: PgpError, cause: Throwable? = null) : super(error.name, cause) {
        this.error = error
    }

    /**
     * Java form with the default-argument mask: a set bit 2 means no cause.
     */
    constructor(error: PgpError, cause: Throwable?, mask: Int) : this(error, if (mask and 2 != 0) null else cause)

    constructor(message: String) : super(message) {
        this.error = null
    }

    constructor(message: String, cause: Throwable?) : super(message, cause) {
        this.error = null
    }
}

class MailException2 : PgpException {
    constructor(error: PgpError, cause: Throwable? = null) : super(error, cause)

    constructor(error: PgpError, cause: Throwable?, mask: Int) : super(error, cause, mask)

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable?) : super(message, cause)
}
