/*
 * The Android CompositionLocal keys (context, view) under the names the callers use; the callers
 * read them with composer.consume.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class AndroidLocals {
    private AndroidLocals() {
    }

    public static final ProvidableCompositionLocal<Context> LOCAL_CONTEXT = AndroidCompositionLocals_androidKt.getLocalContext();

    public static final ProvidableCompositionLocal<Context> localContext = AndroidCompositionLocals_androidKt.getLocalContext();

    public static final ProvidableCompositionLocal<View> localView = AndroidCompositionLocals_androidKt.getLocalView();
}
