/*
 * Continuation frame for flingLoop: invokeSuspend stores the incoming result, sets the top bit of
 * label and calls flingLoop again with this frame as the continuation and null or zero for the
 * other arguments.
 */
package unnamed;

public final class SuspendingCall extends ContinuationFrame {
    public int label;
    public byte flags;

    public ByteSource source;
    public PayloadHolder sink;
    public FlingVelocityFunction buffer;
    public boolean done;
    public float startX;
    public float startY;
    public float scale;
    public Listener listener;
    public int position;

    public Object result;

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;

        return ContextKt.flingLoop(null, 0, 0, null, this);
    }

    public SuspendingCall(CallContinuation continuation) {
        super(continuation);
    }
}
