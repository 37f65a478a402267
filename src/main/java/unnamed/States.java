/*
 * Static entry points into Compose runtime's snapshot state factories, under the names the callers
 * use.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class States {
    private States() {
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Raw, so callers that store it in an untyped slot need no type arguments. */
    public static SnapshotStateMap mutableStateMapOf() {
        return SnapshotStateKt.mutableStateMapOf();
    }

    /** The focus manager of the composition (LocalFocusManager.current). */
    public static FocusManager resetFocus(int changed, Composer composer) {
        return (FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager());
    }

    /** The software keyboard controller of the composition (LocalSoftwareKeyboardController.current). */
    public static SoftwareKeyboardController prepareKeyboard(int changed, int defaults, Composer composer, boolean unused) {
        return (SoftwareKeyboardController) composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
    }
}
