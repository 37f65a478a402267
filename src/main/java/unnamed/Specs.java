/*
 * Holds the default Key spec, built from TaggedSupplier.SECOND through Helpers.specOf.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class Specs {
    public static final ProvidableCompositionLocal DEFAULT_SPEC = Helpers.specOf(TaggedSupplier.SECOND);
}
