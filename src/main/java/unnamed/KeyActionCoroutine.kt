/*
 * Packs several unrelated suspend actions into one block, chosen by variant, and casts owner,
 * argument and secondArgument to whatever that variant needs. Variants 0 and 1 drive an anchored
 * drag, and variant 2 runs a scoped task. Variants 3 and 4 move messages to a folder, and variants
 * 5 and 7 export data to a file on Dispatchers.IO and share it. Variant 6 writes to a Uri and
 * reports the outcome with a toast, and any other value imports certificates. An argument of the
 * wrong type fails with ClassCastException at its cast.
 */
package unnamed

import android.content.Context
import android.net.Uri

import com.raldevex.mailctrl.R

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KeyActionCoroutine(
    private val owner: Any?,
    private val argument: Any?,
    private val secondArgument: Any?,
    private val variant: Byte
) : suspend () -> Any? {

    /**
     * Builds variant 2 from a scope host, a context element and a two-argument block; the ignored
     * parameter is dropped.
     */
    constructor(
        host: ScopeHost,
        ignored: Any?,
        element: ContextElement,
        block: Function2<*, *, *>
    ) : this(host, element, block, 2)

    /** The form Java callers use, with an unused completion slot. */
    constructor(
        owner: Any?,
        argument: Any?,
        secondArgument: Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        variant: Byte
    ) : this(owner, argument, secondArgument, variant)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        when (variant.toInt()) {
            0 -> {
                val state = owner as AnchoredState
                state.beginDrag(argument)
                val inputs = AnchorsInput(3)
                inputs.state = state
                restartOnAnchorsChange(inputs, DragBlockRunner(secondArgument as Function3<*, *, *, *>, state, 3))
            }
            1 -> {
                val state = owner as TargetedAnchoredState
                state.dragTarget.value = argument
                val inputs = TargetInput(2)
                inputs.state = state
                restartOnTargetChange(inputs, DragBlockRunner(secondArgument as Function4<*, *, *, *, *>, state, 4))
                // settle on the target once the drag block is done, if the target is accepted
                if (state.confirmValueChange(argument)) {
                    // dragTo uses the state's last recorded velocity. Both the current and the
                    // settled values are set to the target only after the move.
                    val position = state.anchors().positionOf(argument)
                    state.dragScope.dragTo(position, state.lastVelocity.floatValue())
                    state.currentValueState.value = argument
                    state.settledValueState.value = argument
                }
            }
            2 -> {
                val task = ScopedTask(owner as ScopeHost, argument as ContextElement, secondArgument as Function2<*, *, *>)
                // Only this variant returns a value; every other branch falls through to return
                // Unit.
                return runScoped(task)
            }
            3 -> {
                val fs = (owner as AppComponent).folderRepository()
                val emails = argument as List<MailMessage>
                val folderName = (secondArgument as MailFolder).name
                fs.moveMessages(emails, folderName)
            }
            4 -> {
                val fs = (owner as AppComponent).folderRepository()
                // Wraps the single message in a list so that it goes through the same moveMessages
                // call as variant 3.
                val emails = listOf(argument as MailMessage)
                val folderName = (secondArgument as MailFolder).name
                fs.moveMessages(emails, folderName)
            }
            5 -> {
                val context = owner as Context
                // The file is produced on Dispatchers.IO, and its result is cast to File before
                // sharing resumes in the caller's context.
                val tempFile = withContext(
                    Dispatchers.IO,
                    ExportTask(context, argument as String, secondArgument as String, 7)
                ) as File
                ResultKt2.shareFile(context, tempFile, "application/pgp-keys")
            }
            6 -> {
                val context = owner as Context
                val success = withContext(
                    Dispatchers.IO,
                    MailCacheCoroutine(context, argument as Uri, secondArgument as String, null, 9) as suspend CoroutineScope.() -> Any?
                ) as Boolean
                // The task's Boolean result picks between the saved and save-failed strings.
                val message = context.getString(if (success) R.string.saved else R.string.save_failed)
                PgpComposables.showToast(context, message)
            }
            7 -> {
                val context = owner as Context
                val tempFile = withContext(
                    Dispatchers.IO,
                    ExportTask(context, argument as String, secondArgument as CertificateEntry, 9)
                ) as File
                ResultKt2.shareFile(context, tempFile, "application/x-pem-file")
            }
            else -> {
                val repository = (owner as AppComponent).smimeRepository()
                val certificates = argument as List<*>
                val store = repository.store
                // Certificates are stored on Dispatchers.IO before the confirmation is shown. Here
                // secondArgument is the Context, not owner as in variants 5 to 7.
                withContext(Dispatchers.IO, StoreTask(store, certificates, 7))
                val context = secondArgument as Context
                val message = context.getString(R.string.smime_imported)
                UiMessages.showMessage(context, message)
            }
        }
        return Unit
    }
}

// The names variant 2 uses: any host object, and the coroutine context element its block runs with.
private typealias ScopeHost = Any
private typealias ContextElement = kotlin.coroutines.CoroutineContext.Element
