/*
 * What the message cache holds for a folder's next sync: the UIDVALIDITY stored with it and the
 * UIDs of its newest cached messages, highest first.
 */
package unnamed;

import java.util.List;

public final class FolderSyncState {
    public long validity;
    public List uids;
}
