/*
 * Item provider of a lazy list: the list state, the content block, the key map and the bound
 * intervals, fixed when the provider is made.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ItemProviderImpl {
    public LayoutScopeHolder holder;
    public Function1 content;
    public KeyIndexMap keyMap;
    public ItemScopeBinding binding;

    public final int getItemCount() {
        return binding.itemCount();
    }

    public final int getIndex(Object key) {
        return keyMap.getIndex(key);
    }

    public final Object getKey(int index) {
        return keyMap.getKey(index);
    }
}
