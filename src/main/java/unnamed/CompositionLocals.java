/*
 * Compose UI's composition-local keys and the "no local provided" error thrown by the Android
 * locals' default factories, under the names the callers use.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class CompositionLocals {
    private CompositionLocals() {
    }

    /**
     * The name differs from its content: this local holds the current Configuration.
     */
    public static final ProvidableCompositionLocal<Configuration> localKey =
            AndroidCompositionLocals_androidKt.getLocalConfiguration();
    public static final ProvidableCompositionLocal<Context> localContext =
            AndroidCompositionLocals_androidKt.getLocalContext();
    public static final ProvidableCompositionLocal<FontFamily.Resolver> LocalFontFamilyResolver =
            CompositionLocalsKt.getLocalFontFamilyResolver();
    public static final ProvidableCompositionLocal<LayoutDirection> LocalLayoutDirection =
            CompositionLocalsKt.getLocalLayoutDirection();
    public static final ProvidableCompositionLocal<Density> LocalDensity = CompositionLocalsKt.getLocalDensity();

    /**
     * Never returns; Void lets callers use the call where a value is expected. For
     * error("LocalContext") the message reads "CompositionLocal LocalContext not present".
     */
    public static Void error(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
