/*
 * The click action of a row button.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface RowAction extends Function0 {
}
