/*
 * Holds a suspended owner.resume call. On resumption it stores the result, sets label's sign bit,
 * and calls owner.resume again with itself as continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
    public int label;
    public final ContinuationOwner owner;
    public EmptyProvider frame;
    public Object result;

    public ContinuationWrapper(ContinuationOwner continuationOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = continuationOwner;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, 0.0f, null, this);
    }
}
