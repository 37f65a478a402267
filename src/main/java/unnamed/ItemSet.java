/*
 * The items an EventSink has received, in arrival order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemSet {
    private final ArrayList<SinkItem> items = new ArrayList<>();

    public void add(SinkItem item) {
        items.add(item);
    }

    public List<SinkItem> items() {
        return Collections.unmodifiableList(items);
    }
}
