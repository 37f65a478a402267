/*
 * Two shared Key constants, each built once through Keys.toKey.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class Defaults {

    public static final ProvidableCompositionLocal encodedDefault = Keys.toKey(new FactoryFunction((byte) 24));

    public static final ProvidableCompositionLocal fallback = Keys.toKey(TaggedSupplier.FIRST);

}
