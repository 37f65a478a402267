/*
 * Composable content of a lazy list item by index: content maps the item to its composable body
 * (a Function2 of composer and changed flags), which is then composed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ItemContentLambda implements Function4<Object, Object, Object, Object, Object> {
    public List items;
    public q01 content;

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        Object body = content.h(items.get((Integer) index));
        if (body instanceof Function2) {
            ((Function2) body).invoke((Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
