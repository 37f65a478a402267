/*
 * One comparator class with two orderings, chosen by kind. Kind 0 orders Snoozed entries by until,
 * earliest first; any other kind orders RecipientInfo by address.notAfter, latest first.
 */
package unnamed;

import com.raldevex.mailctrl.data.local.Snoozed;

import java.util.Comparator;

public final class SnoozeOrderComparator implements Comparator {

    public final byte kind;

    public SnoozeOrderComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0: {
                Snoozed snoozed = (Snoozed) first;
                Snoozed snoozed2 = (Snoozed) second;
                return Long.valueOf(snoozed.until).compareTo(Long.valueOf(snoozed2.until));
            }
            default: {
                RecipientInfo endpoint = (RecipientInfo) first;
                RecipientInfo endpoint2 = (RecipientInfo) second;
                // The operands are swapped to get descending order. For dates 5 and 9, compare(5,
                // 9) evaluates 9 compareTo 5, which is positive, so the entry dated 9 sorts ahead.
                return Long.valueOf(endpoint2.address.notAfter).compareTo(Long.valueOf(endpoint.address.notAfter));
            }
        }
    }
}
