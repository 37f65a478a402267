/*
 * A two-argument function (Kotlin's Function2) whose body is apply.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryOp extends Function2 {
    Object apply(Object a, Object b);

    @Override
    default Object invoke(Object a, Object b) {
        return apply(a, b);
    }
}
