/*
 * A function without arguments whose body the app writes as a; the library calls it through
 * invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface f01 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
