/*
 * DisposableEffect bodies merged into one class; kind 1 styles the system bars of the activity in
 * field for the dark or light theme in flag (transparent status bar, scrimmed navigation bar), and
 * leaves nothing to undo.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.SystemBarStyle;
import kotlin.jvm.functions.Function1;

public final class ThemeLambda implements q01 {
    public final byte kind;
    public boolean flag;
    public Object field;

    public ThemeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object scope) {
        boolean dark = flag;
        Function1 detectDarkMode = resources -> dark;
        SystemBars.applyEdgeToEdge((ComponentActivity) field,
                SystemBarStyle.Companion.auto(0, 0, detectDarkMode),
                SystemBarStyle.Companion.auto(-419430401, -2145707237, detectDarkMode));
        return new EmptyDisposeHandle((byte) 4);
    }
}
