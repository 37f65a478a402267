/*
 * Turns a set of selected indices into matching keys and notifies the host's mail service only
 * when that result is non-empty.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;
import kotlin.Unit;

public final class SelectionTracker {
    public String[] keys;
    /**
     * Parallel to keys: an index's position here picks the key reported when it is selected.
     */
    public int[] indices;
    public Set fallback;
    public SelectionHost host;

    public final void onSelectionChanged(Set set) {
        Object obj;
        int[] iArr = this.indices;
        int length = iArr.length;
        set.getClass();
        if (length == 0) {
            obj = EmptyList.p;
        } else if (length != 1) {
            StringList stringList = new StringList();
            int length2 = iArr.length;
            int i = 0;
            for (int i2 = 0; i2 < length2; i2++) {
                int i3 = iArr[i2];
                int i4 = i + 1;
                if (set.contains(i3)) {
                    stringList.add(this.keys[i]);
                }
                i = i4;
            }
            obj = Strings.build(stringList);
        } else if (set.contains(iArr[0])) {
            obj = this.fallback;
        } else {
            obj = EmptyList.p;
        }
        if (!((Collection) obj).isEmpty()) {
            MailService mailService = (MailService) this.host.service;
            mailService.notify(Unit.INSTANCE);
        }
    }
}
