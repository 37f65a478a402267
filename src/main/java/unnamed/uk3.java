/*
 * Builds a text context menu: a holds the components, a() adds a separator (skipped at the start
 * and after another separator); build gives the finished menu.
 */
package unnamed;

import java.util.ArrayList;

public final class uk3 {
    public final w12 a = new w12();

    public final void a() {
        ArrayList<vk3> items = a.items;
        if (!items.isEmpty() && !(items.get(items.size() - 1) instanceof hl3)) {
            a.a(hl3.INSTANCE);
        }
    }

    public final wk3 build() {
        ArrayList<vk3> items = new ArrayList<>(a.items);
        while (!items.isEmpty() && items.get(items.size() - 1) instanceof hl3) {
            items.remove(items.size() - 1);
        }
        return new wk3(items);
    }
}
