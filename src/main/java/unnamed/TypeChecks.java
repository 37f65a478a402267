/*
 * Kotlin's function-arity check before a cast to a FunctionN type, with the arity first as the
 * callers pass it.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

public final class TypeChecks {
    private TypeChecks() {
    }

    public static Object requireArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
