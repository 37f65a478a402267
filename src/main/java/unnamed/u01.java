/*
 * A two-argument function whose body the app writes as d; the library calls it through invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface u01 extends Function2<Object, Object, Object> {
    Object d(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return d(first, second);
    }
}
