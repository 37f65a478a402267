/*
 * What KeyActionCoroutine's variants work with. The files the key and certificate exports write
 * (ExportTask: a PGP key's armored text, an S/MIME certificate as PEM) go to the cache's
 * attachments/export directory, which the app's FileProvider shares. StoreTask(store,
 * certificates, 7) stores contact certificates in the S/MIME store. The anchored-drag pieces
 * (AnchoredState, TargetedAnchoredState, AnchorsInput, TargetInput, DragBlockRunner,
 * restartOnAnchorsChange, restartOnTargetChange) are the library-internal part of an anchored
 * draggable state that the app's copy of anchoredDrag calls: the state's drag scope, anchors,
 * target and velocity, and the restart of the drag block whenever its inputs change.
 * ScopedTask/runScoped run a block on a host with a context element added.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A message as KeyActionCoroutine's move variants name it: the list row of the cache. */
typealias MailMessage = MessageInfo

/** A stored S/MIME certificate (summary, certificate, own key) as the export variant names it. */
typealias CertificateEntry = RecipientInfo

/** The S/MIME certificate service (its `store` is the ContactStore). */
fun MailSyncManager.smimeRepository(): SmimeCertificates = certificates()

/** Short messages the key and certificate screens show. */
object UiMessages {
    @JvmStatic
    fun showMessage(context: Context, message: String) {
        PgpComposables.showMessage(context, message)
    }
}

/**
 * Writes an export to a file named name in the shared export directory and returns the file:
 * kind 7 the text in content (a PGP key's armored part), kind 9 a certificate entry as PEM.
 */
class ExportTask(
    private val context: Context,
    private val name: String,
    private val content: Any,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val text = if (kind == 9) CertificateUtils.toPem((content as CertificateEntry).certificate) else content as String
        val dir = File(context.cacheDir, "attachments/export")
        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("Cannot create $dir")
        val file = File(dir, File(name).name)
        file.writeText(text, Charsets.UTF_8)
        return file
    }
}

/** Stores the contact certificates (kind 7) in the S/MIME store, skipping ones it has. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StoreTask(store: ContactStore, certificates: List<*>, kind: Int): suspend (CoroutineScope) -> Any? = {
    SmimeCertificates.storeContacts(store, certificates.map { it as org.bouncycastle.asn1.x509.Certificate })
}

/** A block run on host with element added to the coroutine context (KeyActionCoroutine variant 2). */
class ScopedTask(
    @JvmField val host: Any?,
    @JvmField val element: CoroutineContext.Element,
    @JvmField val block: Function2<*, *, *>,
)

@Suppress("UNCHECKED_CAST")
suspend fun runScoped(task: ScopedTask): Any? =
    withContext(task.element) { (task.block as suspend (Any?) -> Any?)(task.host) }

// --- anchored drag (library internal) ---------------------------------------------------------

/** The anchors of a draggable: where each value sits. */
interface DragAnchors {
    fun positionOf(value: Any?): Float
}

/** The drag scope of an anchored drag: moves the offset. */
interface AnchoredDragTarget {
    fun dragTo(newOffset: Float, lastKnownVelocity: Float)
}

/** An anchored draggable's state as the drag block sees it. */
open class AnchoredState(
    @JvmField val dragScope: AnchoredDragTarget,
    anchors: DragAnchors,
    @JvmField val confirmValueChange: (Any?) -> Boolean,
    initialValue: Any?,
) {
    @JvmField val anchorsState: MutableState<DragAnchors> = mutableStateOf(anchors)
    @JvmField val currentValueState: MutableState<Any?> = mutableStateOf(initialValue)
    @JvmField val settledValueState: MutableState<Any?> = mutableStateOf(initialValue)
    @JvmField val lastVelocity: MutableFloatState = mutableFloatStateOf(0f)

    /** Priority of the drag that runs now (the mutex is taken by the caller's scope). */
    @JvmField var dragPriority: Any? = null

    fun anchors(): DragAnchors = anchorsState.value

    fun confirmValueChange(value: Any?): Boolean = confirmValueChange.invoke(value)

    fun beginDrag(priority: Any?) {
        dragPriority = priority
    }
}

/** The state of an anchored drag toward a target value. */
class TargetedAnchoredState(
    dragScope: AnchoredDragTarget,
    anchors: DragAnchors,
    confirmValueChange: (Any?) -> Boolean,
    initialValue: Any?,
) : AnchoredState(dragScope, anchors, confirmValueChange, initialValue) {
    @JvmField val dragTarget: MutableState<Any?> = mutableStateOf(null)
}

/** MutableFloatState's value as the drag variant reads it. */
fun MutableFloatState.floatValue(): Float = floatValue

/** Inputs of an anchored drag: kind 3 the anchors, kind 2 the anchors with the drag target. */
class AnchorsInput(@JvmField val kind: Int) : () -> Any? {
    @JvmField var state: AnchoredState? = null
    override fun invoke(): Any? = state!!.anchors()
}

class TargetInput(@JvmField val kind: Int) : () -> Any? {
    @JvmField var state: TargetedAnchoredState? = null
    override fun invoke(): Any? = Pair(state!!.anchors(), state!!.dragTarget.value)
}

/**
 * Runs the drag block on the state's drag scope with the latest inputs: arity 3 (scope, anchors),
 * arity 4 (scope, anchors, target).
 */
class DragBlockRunner(
    private val block: Function<*>,
    private val state: AnchoredState,
    private val arity: Int,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(inputs: Any?) {
        if (arity == 4) {
            val (anchors, target) = inputs as Pair<*, *>
            (block as suspend (Any?, Any?, Any?) -> Any?)(state.dragScope, anchors, target)
        } else {
            (block as suspend (Any?, Any?) -> Any?)(state.dragScope, inputs)
        }
    }
}

/** Runs block with the inputs' value, restarting it whenever the inputs change, until one run completes. */
suspend fun restartOnAnchorsChange(inputs: AnchorsInput, block: DragBlockRunner) = restartable(inputs, block)

suspend fun restartOnTargetChange(inputs: TargetInput, block: DragBlockRunner) = restartable(inputs, block)

/** Ends the restartable scope once a drag block has run to its end. */
private class DragFinished : kotlinx.coroutines.CancellationException("drag finished")

private suspend fun restartable(inputs: () -> Any?, block: suspend (Any?) -> Unit) {
    try {
        coroutineScope {
            var previous: Job? = null
            snapshotFlow(inputs).collect { latest ->
                previous?.let {
                    it.cancel(DragFinished())
                    it.join()
                }
                previous = launch(start = CoroutineStart.UNDISPATCHED) {
                    block(latest)
                    this@coroutineScope.cancel(DragFinished())
                }
            }
        }
    } catch (finished: DragFinished) {
        // The block completed: the drag is over.
    }
}
