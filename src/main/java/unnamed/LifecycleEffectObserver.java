/*
 * Ties work to lifecycle callbacks: createEvent stores a launched job in holder.payload,
 * destroyEvent cancels and clears it, and ON_DESTROY resumes onDestroyAction with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class LifecycleEffectObserver implements SnapshotHolder {
    @Override
    public final void onEvent(LifecycleEvent source, Callback event) {
        PayloadHolder payloadHolder = this.holder;
        // The createEvent branch returns at once, so the later checks see only other events, and
        // one call can both cancel the job and resume onDestroyAction.
        if (event == this.createEvent) {
            payloadHolder.payload = Utils.launch(this.dispatcher, null, null, new LifecycleEffectBlock(this.scope, this.viewModel, null, (byte) 6), 3);
            return;
        }

        if (event == this.destroyEvent) {
            Job job = (Job) payloadHolder.payload;
            if (job != null) {
                job.cancel(null);
            }

            payloadHolder.payload = null;
        }

        if (event == Callback.ON_DESTROY) {
            this.onDestroyAction.resumeWith(Unit.INSTANCE);
        }
    }

    public Mutex scope;
    public Resolver viewModel;
    public CoroutineScope dispatcher;
    public Callback destroyEvent;
    public CancellableContinuationImpl onDestroyAction;
    public Callback createEvent;
    public PayloadHolder holder;
}
