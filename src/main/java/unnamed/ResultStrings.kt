/*
 * Kotlin's shared empty list, as the empty recipient list of a placeholder message, under the
 * name the callers use.
 */
package unnamed

object ResultStrings {
    @JvmField
    val Empty: List<Nothing> = emptyList()
}
