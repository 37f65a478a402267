/*
 * Holds the suspended locals of `MailRepository.updateFlags` between resumptions; `label` tracks
 * which suspension point comes next.
 */
package unnamed;

import java.util.List;

import javax.mail.Flags;

public final class ImapFetchState extends ContinuationImpl {
    public Object result;
    public Flags.Flag flag;
    public boolean isSet;
    public String folderName;
    public String name;
    public List flagList;
    public int label;
    public final MailRepository outer;

    public ImapFetchState(MailRepository mailRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = mailRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed, so `updateFlags` reuses
        // it rather than allocating a new state object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.updateFlags(null, null, null, null, false, this);
    }
}
