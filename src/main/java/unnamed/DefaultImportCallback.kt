/*
 * The default "after import" callback of the WKD dialog: the dialog closes through its own dismiss
 * callback, so there is nothing more to do with the result.
 */
package unnamed

class DefaultImportCallback(@JvmField val kind: Byte) : OneArgCallback {
    override fun invoke(result: Any?): Any? = Unit
}
