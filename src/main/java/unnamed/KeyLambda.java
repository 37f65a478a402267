/*
 * Key of a lazy list item by index (kind 7): the selector applied to the item at that index.
 * Kind 13 is the coroutine context key of a coroutine's debug name (PopupDefaults).
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class KeyLambda implements Function1<Object, Object>, kotlin.coroutines.CoroutineContext.Key {
    public final byte kind;
    public Function1 selector;
    public List items;

    public KeyLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        return selector.invoke(items.get((Integer) index));
    }
}
