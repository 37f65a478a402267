/*
 * Continuation that resumes MailRepository.fetchFromServer with itself, keeping the resume result,
 * a label and several slots in its fields.
 */
package unnamed;

public final class MailContinuation extends ContinuationImpl {
    public Object objectSlot;
    public byte byteSlot;
    public Object result;
    public String firstString;
    public int label;
    public String secondString;
    public final MailRepository owner;

    public MailContinuation(MailRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before fetchFromServer is entered again with null and 0
        // arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFromServer(null, null, null, 0, this);
    }
}
