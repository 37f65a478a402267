/*
 * Suspending lambdas the compiler merged into a single class; kind picks the body and the slots
 * hold what it captured. Kind 9 reloads a ContactStore's entries (run on the IO dispatcher by
 * ContactStore.refresh). Kind 13 sends a text into a channel (LambdaDispatcher 20). Kind 2 runs a
 * push broadcast's follow-up block (first) with the app component (second) and then finishes the
 * broadcast's pending result (third) (PushReceiver.processPushEvent).
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Object first;
    // Second captured value (kind 13: the text sent into the channel in first).
    public Object second;
    // Third captured value (kind 2: the broadcast's pending result).
    public Object third;
    // Resume point of the kinds that suspend.
    private int label;

    public SuspendBlock(Object first, Continuation completion, byte kind) {
        super(2, completion);
        this.first = first;
        this.kind = kind;
    }

    public SuspendBlock(Object first, Object second, Continuation completion, byte kind) {
        this(first, completion, kind);
        this.second = second;
    }

    public SuspendBlock(Object first, Object second, Object third, Continuation completion, byte kind) {
        this(first, second, completion, kind);
        this.third = third;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 2:
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    Object done = PushEvents.process((Function2) first, second,
                            (android.content.BroadcastReceiver.PendingResult) third, this);
                    if (done == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return done;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
                return Unit.INSTANCE;
            case 13:
                // Sends the text into the channel; send may suspend while the channel is full.
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    Object sent = ((kotlinx.coroutines.channels.SendChannel) first).send(second, this);
                    if (sent == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return sent;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(result);
                ((ContactStore) first).loadEntries();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SuspendBlock kind " + kind + " has no body");
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (kind) {
            case 2:
                return new SuspendBlock(first, second, third, completion, kind);
            case 13:
                return new SuspendBlock(first, second, completion, kind);
            case 9:
                return new SuspendBlock(first, completion, kind);
            default:
                throw new IllegalStateException("SuspendBlock kind " + kind + " has no body");
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendBlock) create((Continuation) completion, value)).invokeSuspend(Unit.INSTANCE);
    }
}
