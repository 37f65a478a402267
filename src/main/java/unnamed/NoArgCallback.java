/*
 * A callback without arguments (a dialog's dismiss, a button's click) that the PGP screens write as
 * classes and hand to Compose, which calls it through invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NoArgCallback extends Function0 {
}
