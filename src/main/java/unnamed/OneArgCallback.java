/*
 * A callback with one argument (a field's new text, a picked document, an activity result) that
 * the PGP screens write as classes and hand to Compose, which calls it through invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface OneArgCallback extends Function1 {
}
