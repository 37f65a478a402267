/*
 * Holds one shared Cipher2, built at class load from a DefaultFactory of kind 13.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ParamsHolder {
    public static final StaticProvidableCompositionLocal DEFAULT;

    static {
        DefaultValueFactory factory = new DefaultValueFactory((byte) 13);
        DEFAULT = new StaticProvidableCompositionLocal(factory);
    }
}
