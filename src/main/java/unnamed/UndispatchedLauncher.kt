/*
 * Runs a block for each collected value so that only the latest value's block is active: each emit
 * cancels the previous job, waits for it to end, launches a new one in the scope and records it in
 * the shared job holder. The scope, block and job holder must be set before the first emit,
 * because reading an unset lateinit property throws.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * On each value, cancels and joins the job launched for the previous value, then launches
 * [block] for the new value undispatched in [scope] and remembers it in [jobHolder].
 *
 * [variant] selects one of the two merged forms; they differ only in the cancellation cause
 * and in the variant handed to the launched block.
 */
internal class UndispatchedLauncher(
    private val variant: Byte,
) : FlowCollector<Any?> {
    /** Scope the blocks are launched in. */
    lateinit var scope: CoroutineScope

    /** Block run for each emitted value. */
    lateinit var block: suspend (Any?) -> Unit

    /** Job launched for the latest value. */
    lateinit var jobHolder: Ref.ObjectRef<Job?>

    override suspend fun emit(value: Any?) {
        when (variant.toInt()) {
            0 -> {
                val previous = jobHolder.element
                if (previous != null) {
                    // Joining after the cancel means the old block has fully completed, cleanup
                    // included, before the new one starts, so two blocks never run at once.
                    previous.cancel(InvokeOnCompletion1())
                    previous.join()
                }
                val capturedScope = scope
                // An undispatched start runs the new block on the caller's thread up to its first
                // suspension before launch returns, so its first steps happen inside this emit.
                val childJob = capturedScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = UndispatchedBlock(block, value, capturedScope, null, 0),
                )
                jobHolder.element = childJob
            }
            else -> {
                val previous = jobHolder.element
                if (previous != null) {
                    // This is the same sequence as variant 0; only the cancellation cause and the
                    // variant number handed to the block differ.
                    previous.cancel(InvokeOnCompletion0())
                    previous.join()
                }
                val capturedScope = scope
                val childJob = capturedScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = UndispatchedBlock(block, value, capturedScope, null, 1),
                )
                jobHolder.element = childJob
            }
        }
    }
}
