/*
 * The intent action that opens one message: the account, the folder and the message's UID there.
 */
package unnamed;

import java.util.Objects;

/**
 * Value equality over all three mutable fields: two actions naming the same account, folder and
 * UID compare equal and hash alike.
 */
public final class OpenMessageAction extends IntentAction {
    public String accountName;
    public String folderName;
    public long uid;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenMessageAction)) {
            return false;
        }
        OpenMessageAction that = (OpenMessageAction) other;
        // Objects.equals counts two null names as equal, so unset actions still match each other.
        return Objects.equals(accountName, that.accountName) && Objects.equals(folderName, that.folderName)
                && uid == that.uid;
    }

    @Override
    public int hashCode() {
        // Null names hash to 0, so account and folder both null with uid 5 gives (0*31+0)*31+5 =
        // 5.
        return (Objects.hashCode(accountName) * 31 + Objects.hashCode(folderName)) * 31 + Long.hashCode(uid);
    }

    @Override
    public String toString() {
        return "OpenMessageAction(accountName=" + accountName + ", folderName=" + folderName + ", uid=" + uid + ")";
    }
}
