/*
 * Comparators the compiler merged into a single class; kind picks the ordering. Kind 19 orders
 * files by last modification, oldest first (the message cache trims from the front). Kind 10
 * orders drafts by last change, newest first; kind 21 outbox items by send time, earliest first.
 * Kind 23 orders PGP key candidates by creation time, newest first (B1). Kind 18 orders link
 * spans by start. Kind 16 orders messages by date, newest first. Kind 24 (instance) orders
 * layout nodes by depth, parents first.
 */
package unnamed;

import com.raldevex.mailctrl.data.drafts.Draft;
import com.raldevex.mailctrl.data.local.OutboxItem;

import java.io.File;
import java.util.Comparator;

public final class Comparator2 implements Comparator {
    /** Kind 24: layout nodes by depth, parents first, then by identity hash (Compose's DepthComparator). */
    public static final Comparator2 instance = new Comparator2((byte) 24);

    public final byte kind;

    public Comparator2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 10:
                return Long.compare(((Draft) second).updatedAt, ((Draft) first).updatedAt);
            case 21:
                return Long.compare(((OutboxItem) first).sendAt, ((OutboxItem) second).sendAt);
            case 23:
                return ((KeyCandidate) second).score().compareTo(((KeyCandidate) first).score());
            case 19:
                return Long.compare(((File) first).lastModified(), ((File) second).lastModified());
            case 16:
                // Messages waiting to be prefetched, newest first, so the mail the user sees
                // first is on disk first.
                return Long.compare(((MessageInfo) second).date, ((MessageInfo) first).date);
            case 18:
                // Link spans found in a text, by where they start.
                return Integer.compare(((LinkSpan) first).start, ((LinkSpan) second).start);
            case 27:
            case 28:
                // Search results (kind 27 while folders are still being searched, 28 for the
                // final list): newest first, ties by folder and UID so the order is stable.
                {
                    MessageInfo a = (MessageInfo) first;
                    MessageInfo b = (MessageInfo) second;
                    int byDate = Long.compare(b.date, a.date);
                    if (byDate != 0) {
                        return byDate;
                    }
                    int byFolder = a.folder.compareTo(b.folder);
                    return byFolder != 0 ? byFolder : Long.compare(b.uid, a.uid);
                }
            case 24: {
                int depthDiff = Integer.compare(((ComposeAnchor) first).depth, ((ComposeAnchor) second).depth);
                return depthDiff != 0 ? depthDiff : Integer.compare(first.hashCode(), second.hashCode());
            }
            default:
                throw new IllegalStateException("Comparator2 kind " + kind + " has no ordering");
        }
    }
}
