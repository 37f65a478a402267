/*
 * The text an account check shows for a failure: the error's own message (the mail errors carry
 * translated, user-facing messages), else the error's class name.
 */
package unnamed

object ErrorText {
    @JvmStatic
    fun describe(error: Throwable): String =
        error.message?.takeIf { it.isNotBlank() } ?: error.javaClass.simpleName
}
