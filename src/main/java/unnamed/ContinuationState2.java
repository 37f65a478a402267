/*
 * Holds the suspended locals of `MailSyncer.reconcileFolders` between resumptions; `label` records
 * which suspension point to continue from.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContinuationState2 extends ContinuationImpl {
    public String stringA;
    public String stringB;
    public String stringC;
    public Object result;
    public Iterator iterator;
    public ArrayList list;
    public int label;
    public final MailSyncer outer;

    public ContinuationState2(MailSyncer mailSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = mailSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as one being resumed, so `reconcileFolders`
        // reuses it instead of wrapping it in a new state object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.reconcileFolders(null, this);
    }
}
