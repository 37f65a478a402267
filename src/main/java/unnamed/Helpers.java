/*
 * Static entry points into Kotlin, coroutines, Compose and BouncyCastle helpers, under the names
 * the callers use, plus the outlined key-hash update and string concatenation the compiler split
 * out.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.bouncycastle.math.raw.Interleave;

public final class Helpers {
    private Helpers() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static <T> Object withContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Compose's Updater.set for the composite key hash: remember the value, apply it on change. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setCompositeKeyHash(Object hash, Composer composer, Function2 block, Composer target) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            composer.updateRememberedValue(hash);
            target.apply(hash, block);
        }
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static long unshuffle(long x) {
        return Interleave.unshuffle(x);
    }

    /** A composition local whose default comes from the factory (Compose's staticCompositionLocalOf). */
    public static ProvidableCompositionLocal specOf(Function0 defaultFactory) {
        return CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }
}
