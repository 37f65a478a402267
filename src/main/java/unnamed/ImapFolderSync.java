/*
 * Builds a snapshot of an IMAP folder for syncing, or, for kind 0, hands an event to
 * FolderCommands.execute. In the sync branch the three object fields carry the folder name, the
 * previous SyncResult and the MailRepository, and the call arguments supply the Account and the
 * open StoreSession. If a previous result has known UIDs and the same UID validity, one
 * lightweight fetch from the lowest known UID upward splits the server's UIDs into new,
 * still-known and vanished ones. Otherwise, or when more than 300 UIDs are new, the repository's
 * recent page is loaded and the snapshot is marked as a full reload. Checked exceptions escape
 * unwrapped through uncheckedCast.
 */
package unnamed;

import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.protocol.FLAGS;
import com.sun.mail.imap.protocol.FetchResponse;
import com.sun.mail.imap.protocol.RFC822SIZE;
import com.raldevex.mailctrl.data.accounts.Account;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.Unit;

public final class ImapFolderSync implements u01
{
    /**
     * What these three hold depends on kind: a controller, a Scope and a callback for kind 0,
     * otherwise the folder name, the last SyncResult and the MailRepository.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /**
     * Passed on unchanged to the called code in both branches.
     */
    public byte propellant;
    /**
     * Set once at construction; 0 selects the command branch and any other value selects the
     * folder sync.
     */
    public final byte kind;

    public ImapFolderSync(byte kind) {
        this.kind = kind;
    }

    /**
     * first is the event for kind 0 and the Account otherwise; second is read only by the sync
     * branch, as the StoreSession. Kind 0 always returns Unit.INSTANCE, and the sync branch returns a
     * SyncSnapshot.
     */
    @Override
    public final Object d(Object first, Object second) {
        try {
            switch (this.kind) {
                case 0: {
                    Object controller = primary;
                    Object scope = secondary;
                    q01 callback = (q01) tertiary;
                    byte propellant = this.propellant;
                    Composer event = (Composer) first;
                    FolderCommands.execute(controller, scope, callback, event, RecomposeScopeImplKt.updateChangedFlags(1), propellant);
                    return Unit.INSTANCE;
                }

                default: {
                    String folderName = (String) primary;
                    SyncCursor lastSync = (SyncCursor) secondary;
                    MailRepository repo = (MailRepository) tertiary;
                    byte propellant = this.propellant;
                    Account account = (Account) first;
                    StoreSession session = (StoreSession) second;
                    // The UID validity is read right after opening; it decides whether the cached
                    // UIDs can still be compared with the server's.
                    IMAPFolder folder = session.openFolder(folderName, false);
                    long uidValidity = folder.getUIDValidity();
                    // These defaults take the place of flag states and vanished UIDs in every
                    // full-reload snapshot.
                    Set noVanished = SetsKt.emptySet();
                    Map noFlagStates = MapsKt.emptyMap();
                    if (lastSync != null) {
                        List uids = lastSync.uids;
                        // an incremental sync needs known UIDs of the same UID validity
                        if (!uids.isEmpty() && lastSync.uidValidity == uidValidity) {
                            // Linear scan with compareTo for the smallest known UID. For example,
                            // known UIDs 12, 7 and 30 give lowest 7, so the fetch range becomes
                            // "7:*".
                            ListIterator iterator = uids.listIterator(0);
                            if (iterator.hasNext()) {
                                Comparable lowest = (Comparable) iterator.next();
                                while (iterator.hasNext()) {
                                    Comparable candidate = (Comparable) iterator.next();
                                    if (lowest.compareTo(candidate) > 0) {
                                        lowest = candidate;
                                    }
                                }
                                long lowUid = ((Number) lowest).longValue();
                                // Copied into a HashSet so each membership test in the loops below
                                // is a hash lookup.
                                HashSet knownUids = kx.m1(uids);
                                Iterable responses;
                                try {
                                    // lets the checked catch below compile
                                    if (false) {
                                        throw (MessagingException) null;
                                    }
                                    // Fetches only UID, flags and RFC822 size from the lowest
                                    // known UID to the end of the folder, not whole messages.
                                    responses = MailRepository.runListCommand(folder, lowUid + ":*", "UID FLAGS RFC822.SIZE");
                                } catch (MessagingException e) {
                                    // A failed range fetch counts as an empty result only when the
                                    // folder has no messages; otherwise the exception is rethrown.
                                    if (folder.getMessageCount() > 0) {
                                        throw e;
                                    }
                                    responses = CollectionsKt.emptyList();
                                }

                                // In IMAP a range "n:*" always includes the highest UID, even when
                                // it is below n. For example, "7:*" on a folder whose highest UID
                                // is 5 can return UID 5, so responses below lowUid are dropped
                                // here.
                                ArrayList relevantResponses = new ArrayList<>();
                                for (Object item : responses) {
                                    FetchResponse response = (FetchResponse) item;
                                    if (MailRepository.uidOf(response) >= lowUid) {
                                        relevantResponses.add(item);
                                    }
                                }

                                // Holds the server's UIDs in response order, sized by
                                // lx.E0(relevantResponses, 10).
                                ArrayList relevantUids = new ArrayList<>(lx.E0(relevantResponses, 10));
                                int responseCount = relevantResponses.size();
                                int i = 0;
                                while (i < responseCount) {
                                    Object item = relevantResponses.get(i);
                                    i++;
                                    FetchResponse response = (FetchResponse) item;
                                    relevantUids.add(Long.valueOf(MailRepository.uidOf(response)));
                                }

                                // New UIDs are those the server reports and the previous sync did
                                // not know. The check below sends 301 or more to a full reload,
                                // while exactly 300 still takes the incremental path.
                                ArrayList newUids = new ArrayList<>();
                                int uidCount = relevantUids.size();
                                int j = 0;
                                while (j < uidCount) {
                                    Object uid = relevantUids.get(j);
                                    j++;
                                    if (!knownUids.contains(((Number) uid).longValue())) {
                                        newUids.add(uid);
                                    }
                                }

                                // too many new messages: load the recent page instead
                                if (newUids.size() > 300) {
                                    MailResult page = repo.fetchRecentPage(account, folder, propellant);
                                    return new SyncDelta(uidValidity, true, page.messages, noFlagStates, noVanished, page.hasMore);
                                }

                                Message[] messages;
                                if (newUids.isEmpty()) {
                                    messages = new Message[0];
                                } else {
                                    // Messages marked as expunged are dropped before the bulk
                                    // fetch, so only live messages are fetched and summarized.
                                    Message[] byUid = folder.getMessagesByUID(kx.p1(newUids));
                                    ArrayList found = fj.w0(byUid);
                                    ArrayList live = new ArrayList<>();
                                    int foundCount = found.size();
                                    int k = 0;
                                    while (k < foundCount) {
                                        Object item = found.get(k);
                                        k++;
                                        if (!((Message) item).isExpunged()) {
                                            live.add(item);
                                        }
                                    }
                                    messages = (Message[]) live.toArray(new Message[0]);
                                }
                                if (messages.length != 0) {
                                    // One bulk fetch with the repository's profile loads what
                                    // toSummary reads, instead of one round trip per message.
                                    repo.summarize(account.id, folder, messages);
                                }

                                ArrayList summaries = new ArrayList<>();
                                int messageCount = messages.length;
                                for (int m = 0; m < messageCount; m++) {
                                    Message message = messages[m];
                                    // A null summary is left out, so summaries can be shorter than
                                    // messages.
                                    MessageInfo summary = MailRepository.toSummary(account.id, folder, message);
                                    if (summary != null) {
                                        summaries.add(summary);
                                    }
                                }

                                // Only known UIDs that are still on the server get a flag state;
                                // new ones are described by their summaries.
                                ArrayList knownResponses = new ArrayList<>();
                                int relevantCount = relevantResponses.size();
                                int n = 0;
                                while (n < relevantCount) {
                                    Object item = relevantResponses.get(n);
                                    n++;
                                    FetchResponse response = (FetchResponse) item;
                                    if (knownUids.contains(MailRepository.uidOf(response))) {
                                        knownResponses.add(item);
                                    }
                                }

                                // Sizes the map for the number of known responses, never below 16.
                                int capacity = MapsKt.mapCapacity(lx.E0(knownResponses, 10));
                                Map flagStates = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                                int knownCount = knownResponses.size();
                                int r = 0;
                                while (r < knownCount) {
                                    Object item = knownResponses.get(r);
                                    r++;
                                    FetchResponse response = (FetchResponse) item;
                                    Long uid = MailRepository.uidOf(response);
                                    Flags flags = response.getItem(FLAGS.class);
                                    RFC822SIZE messageSize = response.getItem(RFC822SIZE.class);
                                    // A missing RFC822.SIZE item is passed as -1.
                                    flagStates.put(uid, MailRepository.toFlagState(flags, messageSize != null ? messageSize.size : -1L));
                                }

                                // Rebuilds the full set of UIDs the server reported from lowUid
                                // on, new and known alike.
                                ArrayList currentUidList = new ArrayList<>(lx.E0(relevantResponses, 10));
                                int currentCount = relevantResponses.size();
                                int c = 0;
                                while (c < currentCount) {
                                    Object item = relevantResponses.get(c);
                                    c++;
                                    FetchResponse response = (FetchResponse) item;
                                    currentUidList.add(Long.valueOf(MailRepository.uidOf(response)));
                                }
                                HashSet currentUids = kx.m1(currentUidList);

                                // A known UID absent from the server's answer is vanished. For
                                // example, known {7, 9, 12} against server {9, 12, 15} yields
                                // vanished {7}.
                                ArrayList vanished = new ArrayList<>();
                                for (Object uid : knownUids) {
                                    if (!currentUids.contains(((Number) uid).longValue())) {
                                        vanished.add(uid);
                                    }
                                }
                                Set vanishedUids = kx.s1(vanished);
                                // false marks an incremental snapshot, and the last flag is always
                                // false on this path.
                                return new SyncDelta(uidValidity, false, summaries, flagStates, vanishedUids, false);
                            }
                            q.u();
                            return null;
                        }
                    }
                    // Reached when there is no previous result, no known UIDs or a changed UID
                    // validity; the cached UIDs cannot be used, so the recent page is loaded from
                    // scratch.
                    MailResult page = repo.fetchRecentPage(account, folder, propellant);
                    return new SyncDelta(uidValidity, true, page.messages, noFlagStates, noVanished, page.hasMore);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without wrapping. The throw keyword
            // only satisfies the compiler, since uncheckedCast never returns normally.
            throw uncheckedCast(thrown);
        }
    }

    /**
     * The cast to T is unchecked, so callers can rethrow checked exceptions without declaring
     * them.
     */
    private static <T extends Throwable> RuntimeException uncheckedCast(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
