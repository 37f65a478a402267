/*
 * The measure scope of a lazy layout: the content factory (p), the subcompose scope (q), the
 * item provider of this pass (X) and the measured items by index (Y).
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;

public final class sk1 {
    public pk1 p;
    public bh3 q;
    public qk1 X;
    public MutableIntObjectMap Y;
}
