/*
 * The S/MIME failure (ProcessException) as the part finder throws it: a reason, a cause and the
 * default mask of a generated constructor (bit 2 drops the cause).
 */
package unnamed

class MailProcessingException(kind: ErrorKind, cause: Throwable?, mask: Int) :
    ProcessException(kind, if (mask and 2 != 0) null else cause)
