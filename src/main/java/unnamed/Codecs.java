/*
 * Static entry point into Compose's Saver factory (save and restore lambdas), under the name the
 * callers use.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Codecs {
    private Codecs() {
    }

    public static <T, S> Saver<T, S> create(Function2<? super SaverScope, ? super T, ? extends S> save,
            Function1<? super S, ? extends T> restore) {
        return SaverKt.Saver(save, restore);
    }
}
