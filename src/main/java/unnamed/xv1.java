/*
 * Measures a layout from what its content measured (g).
 */
package unnamed;

import java.util.List;

public interface xv1 {
    Object g(bh3 scope, List measurables, long constraints);
}
