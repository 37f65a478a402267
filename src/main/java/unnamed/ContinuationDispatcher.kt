/*
 * A single callable whose branch is picked by stateId, and each branch casts owner and the
 * incoming value to its own types, so owner must be set to the matching object before invoke or
 * the cast fails. Branch 0 starts stylus handwriting on a view, and branch 1 finishes a sync
 * controller. Branch 2 keeps the first value and stops collection, and branch 3 hands a pending
 * event to a handler once the lifecycle drops low enough. Branch 4 reconciles running idle
 * watchers against a list of user and timeout pairs, and any other id pushes a float into a result
 * flow.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle.State as LifecycleState
import com.raldevex.mailctrl.notify.IdleService

/** The holder a first()-style collection keeps its element in (case 2). */
private typealias PayloadHolder = kotlin.jvm.internal.Ref.ObjectRef<Any?>

private var PayloadHolder.value: Any?
    get() = element
    set(v) {
        element = v
    }

/**
 * Shared collector whose behaviour is chosen by [stateId]; [owner] is the object it acts on.
 */
class ContinuationDispatcher(@JvmField val stateId: Int) : CollectorFunction {
    @JvmField
    var owner: Any? = null

    /**
     * Every branch returns Unit except branch 2, which always ends by throwing.
     */
    override suspend fun emit(p: Any?) {
        when (this.stateId) {
            0 -> {
                p as Unit
                val state = owner as ComponentState
                state.getInputMethodManager().startStylusHandwriting(state.holder as View)
            }

            1 -> {
                p as Unit
                val controller = owner as SyncController
                // finish(true) is skipped while the current state is a PendingState.
                if (controller.stateHolder.currentState() !is PendingState) {
                    controller.finish(true)
                }
            }

            2 -> {
                val holder = owner as PayloadHolder
                holder.value = p
                // Throwing right after storing the value ends collection at its first element, and
                // holder.value keeps that element.
                throw AbortCollectionException(this)
            }

            3 -> {
                // This runs for CREATED and any state ordered before it, and does nothing for
                // later states.
                if ((p as LifecycleState) <= LifecycleState.CREATED) {
                    val activity = owner as TrackingNode
                    val condition = activity.tracker
                    val currentValue = condition.pendingEvent()
                    if (currentValue != null) {
                        val callback = NodeLocals.readLocal(activity, AppLocals.eventHandler) as EventHandler
                        callback.handle(currentValue)
                    }
                    // The tracker's state is cleared whether or not an event was pending, so one
                    // event is never handled twice.
                    condition.state.value = null
                }
            }

            4 -> {
                // A null list stops the whole service instead of reconciling.
                val targetWorkers = p as List<*>?
                val service = owner as IdleService
                if (targetWorkers == null) {
                    service.stopSelf()
                } else {
                    val targetMap = PairMaps.fromPairs(targetWorkers)
                    synchronized(service.workers) {
                        // Watchers whose account is gone or whose timeout changed are stopped
                        val toRemove = ArrayList<MutableMap.MutableEntry<String, IdleWatcher>>()
                        for (entry in service.workers) {
                            val migratedUser = entry.key
                            val existingWorker = entry.value
                            val targetTimeout = targetMap[migratedUser]
                            if (targetTimeout != existingWorker.timeoutMillis) {
                                toRemove.add(entry)
                            }
                        }
                        // Removal happens in a second pass so the map is not changed while it is
                        // being iterated.
                        for (entry in toRemove) {
                            val username = entry.key
                            val worker = entry.value
                            worker.running = false
                            worker.closeSessionAsync()
                            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                            synchronized(worker.lock) { (worker.lock as java.lang.Object).notifyAll() }
                            service.workers.remove(username)
                            IdleStatusStore.set(username, null)
                        }
                        // This adds a watcher for every target user now absent, including users
                        // just removed because their timeout changed.
                        for ((migratedUser, targetTimeout) in targetMap) {
                            if (!service.workers.containsKey(migratedUser)) {
                                val newWorker = IdleWatcher(service, migratedUser, targetTimeout)
                                // The thread is started and stored while the workers lock is still
                                // held, so other code locking on workers never sees the map half
                                // updated.
                                newWorker.watchThread.start()
                                service.workers[migratedUser] = newWorker
                            }
                        }
                    }
                }
            }

            else -> {
                // Any stateId outside 0 to 4 lands here and expects a numeric value.
                val value = (p as Number).toFloat()
                val request = owner as ChangeRequest
                val resultFlow = request.resultFlow
                resultFlow.update(value)
            }
        }
        return Unit
    }
}
