/*
 * The components collected for a text context menu (a adds one).
 */
package unnamed;

import java.util.ArrayList;

public final class w12 {
    public final ArrayList<vk3> items = new ArrayList<>();

    public final void a(vk3 component) {
        items.add(component);
    }
}
