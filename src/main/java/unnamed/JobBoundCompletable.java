/*
 * Job handler node whose completeJob detaches it from its job's state by retrying
 * compare-and-swap. If the job's state is this node alone, an empty marker is swapped in. If the
 * state is a handler list, this node's next link is replaced with a removal marker. The job field
 * must be set first, or getJob throws. The node always reports itself active and without a child
 * handle.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import sun.misc.Unsafe;

public abstract class JobBoundCompletable extends JobNode implements Disposable, Completion {
    public MultiStepLambda job;

    public final MultiStepLambda getJob() {
        MultiStepLambda job = this.job;
        if (job != null) {
            return job;
        }
        // throwUninitialized is expected to throw; the throw null after it ends the method even if
        // the call returns.
        Coroutines.throwUninitialized("job");
        throw null;
    }

    public abstract void onCancelled(Throwable th);

    @Override
    public final void completeJob() {
        MultiStepLambda job = getJob();
        Object state;
        EmptyMarker empty;
        do {
            // Each pass rereads the state, so a concurrent change leads either to a retry or to an
            // early return.
            state = job.getState();
            if (!(state instanceof JobBoundCompletable)) {
                // the job keeps its handlers in a list: unlink this node from it
                if (state instanceof Completion && ((Completion) state).getChildHandle() != null) {
                    Object next;
                    JobNode nextNode;
                    Unsafe unsafe;
                    RemovedNode removed;
                    do {
                        // A next link that is already a RemovedNode, or that points back to this
                        // node, means the node was already unlinked, so nothing more is done.
                        next = getNext();
                        if (next instanceof RemovedNode) {
                            return;
                        }
                        if (next == this) {
                            return;
                        }
                        nextNode = (JobNode) next;
                        unsafe = UnsafeHolder.UNSAFE;
                        long offset = JobNode.REMOVED_REF_OFFSET;
                        // The removal marker for the successor is cached on it. A new one is
                        // created only when none is cached, and the fence makes its node field
                        // visible before it is published.
                        removed = (RemovedNode) unsafe.getObjectVolatile(nextNode, offset);
                        if (removed == null) {
                            removed = new RemovedNode();
                            removed.node = nextNode;
                            VarHandle.storeStoreFence();
                            unsafe.putObjectVolatile(nextNode, offset, removed);
                        }
                    } while (!unsafe.compareAndSwapObject(this, JobNode.NEXT_OFFSET, next, removed));
                    // The successful swap of this node's next link to the marker is what removes
                    // the node; helpRemove then lets the successor finish unlinking.
                    nextNode.helpRemove();
                    return;
                }
                return;
            }
            // Another single handler owns the state, so this node is no longer attached and
            // nothing is changed.
            if (state != this) {
                return;
            }
            // The state is swapped from this node to the empty marker; if the swap fails, the
            // state has changed and is read again.
            empty = Geometry.EMPTY;
        } while (!UnsafeHolder.UNSAFE.compareAndSwapObject(job, MultiStepLambda.STATE_OFFSET, state, empty));
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final ChildHandle getChildHandle() {
        return null;
    }

    public boolean isCancelling() {
        return false;
    }

    @Override
    public final String toString() {
        return new StringBuilder(getClass().getSimpleName()).append('@').append(ByteUtils.hexAddress(this))
                .append("[job@").append(ByteUtils.hexAddress(getJob())).append(']').toString();
    }
}
