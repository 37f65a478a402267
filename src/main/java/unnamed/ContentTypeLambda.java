/*
 * Content type of a lazy list item by index (kind 1): every item has the same type, null.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ContentTypeLambda implements Function1<Object, Object> {
    public final byte kind;
    public List items;

    public ContentTypeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        return null;
    }
}
