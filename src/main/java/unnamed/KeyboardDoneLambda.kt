/*
 * Keyboard "done" action of a passphrase field: runs the field's submit callback (first), when
 * the field has one.
 */
package unnamed

class KeyboardDoneLambda(@JvmField val kind: Byte) : OneArgCallback {
    @JvmField
    var first: NoArgCallback? = null

    override fun invoke(scope: Any?): Any? {
        first?.invoke()
        return Unit
    }
}
