/*
 * Holds the resume state for a suspended call to SuspendOwner.resume: the delivered value, a label
 * and two saved longs.
 */
package unnamed;

public final class SuspendContinuation2 extends h50 {
    public Object result;
    public final SuspendOwner owner;
    public int label;
    public long savedFirst;
    public long savedSecond;

    public SuspendContinuation2(SuspendOwner suspendOwner, h50 completion) {
        super(completion);
        this.owner = suspendOwner;
    }

    @Override
    public final Object s(Object value) {
        this.result = value;
        // Sets the top bit of label, keeping the lower bits, then reenters resume with zero
        // arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(0L, 0L, this);
    }
}
