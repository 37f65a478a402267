/*
 * Resumes Suspender.run as its continuation. It records the delivered result, flags label, and
 * calls run again with null and zero arguments and this object as the continuation.
 */
package unnamed;

public final class SuspendPoint extends BaseContinuation {
    public Object result;
    public int label;
    public float scale;
    public ValueRef transform;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption.
        label |= 0x80000000;
        return Suspender.run(null, null, 0.0F, null, null, this);
    }

    public SuspendPoint(ParentContinuation parent) {
        super(parent);
    }
}
