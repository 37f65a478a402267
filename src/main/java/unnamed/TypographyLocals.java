/*
 * Material3's LocalTypography composition local, under the names the callers use.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Both fields hold the same composition local, read once at class initialization.
 */
public final class TypographyLocals {
    private TypographyLocals() {
    }

    public static final ProvidableCompositionLocal<Typography> LOCAL_TYPOGRAPHY = TypographyKt.getLocalTypography();

    /**
     * The getter returns one top-level value, so a Typography provided through either field is
     * what both names read.
     */
    public static final ProvidableCompositionLocal<Typography> local = TypographyKt.getLocalTypography();
}
