/*
 * A layer modifier node: x1 is the block that sets the layer's parameters.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class z93 {
    public Function1 x1;
}
