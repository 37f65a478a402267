/*
 * A one-argument function the app writes as a class; the library and the app call it through
 * invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Lambda1 extends Function1 {
}
