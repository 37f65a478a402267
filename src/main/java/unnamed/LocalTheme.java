/*
 * The CompositionLocal of the material3 typography, under the name the callers read it by.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class LocalTheme {
    private LocalTheme() {
    }

    public static final ProvidableCompositionLocal<Typography> key = TypographyKt.getLocalTypography();
}
