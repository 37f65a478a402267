/*
 * A function without arguments that the app writes as a class and hands to the library (click
 * actions, effect and state initialisers); the library calls it through invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Factory extends Function0 {
}
