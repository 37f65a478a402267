/*
 * A one-argument function whose body the app writes as h; the library calls it through invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface q01 extends Function1<Object, Object> {
    Object h(Object value);

    @Override
    default Object invoke(Object value) {
        return h(value);
    }
}
