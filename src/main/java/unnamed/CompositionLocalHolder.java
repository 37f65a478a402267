/*
 * A static composition local whose default comes from DefaultValueFactory kind 2 (the value
 * SecureMailUtils.defaultLocalValue holds).
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class CompositionLocalHolder {
    private CompositionLocalHolder() {
    }

    public static final StaticProvidableCompositionLocal local = (StaticProvidableCompositionLocal) CompositionLocalKt.staticCompositionLocalOf(new DefaultValueFactory((byte) 2));
}
