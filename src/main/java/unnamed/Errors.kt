/*
 * Throw helpers the compiler split out of check and require calls: each throws
 * IllegalStateException or IllegalArgumentException with the given message. They return Nothing
 * so Kotlin callers can use them in expressions (x ?: Errors.illegalState(...)).
 */
package unnamed

object Errors {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalArgumentLong(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalArgumentParts(start: String, middle: Any?, end: String): Nothing =
        throw IllegalArgumentException(start + middle + end)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
