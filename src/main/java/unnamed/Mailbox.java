/*
 * The senders whose pictures are shown: a list of addresses kept in an encrypted file (store) and
 * mirrored in senders, with sendersFlow as its read-only view. MailboxLoader fills it at start.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class Mailbox {
    public Encoder2 store;
    public MutableStateFlowImpl senders;
    public StateFlow sendersFlow;
}
