/*
 * The S/MIME failure. Its message is the name of its kind; Java code builds it from that name and
 * sets kind afterwards, Kotlin code (as SmimeException) passes the kind and reads it as reason.
 */
package unnamed

open class ProcessException(message: String) : Exception(message) {
    @JvmField
    var kind: ErrorKind? = null

    @JvmOverloads
    constructor(kind: ErrorKind, cause: Throwable? = null) : this(kind.name) {
        this.kind = kind
        if (cause != null) initCause(cause)
    }

    /** The kind; one built from a bare message with no kind set counts as BROKEN. */
    val reason: ErrorKind
        get() = kind ?: ErrorKind.BROKEN
}

typealias SmimeException = ProcessException
