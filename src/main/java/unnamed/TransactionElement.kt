/*
 * Marks a coroutine that runs a database transaction; capturedState is the context element that
 * carries the transaction id of the thread that started it (Room's suspending transaction id).
 */
package unnamed

class TransactionElement {
    @JvmField
    var capturedState: Any? = null
}
