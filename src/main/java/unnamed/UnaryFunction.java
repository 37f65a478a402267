/*
 * A one-argument function the app writes as a class (a callback, a listener, a predicate); the
 * library and the app call it through invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1 {
}
