/*
 * Static entry points into BouncyCastle's 160-bit natural-number arithmetic (Nat160), Kotlin
 * collection functions and kotlinx.coroutines helpers, under the names the callers use.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.bouncycastle.math.raw.Nat160;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.EditKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

/**
 * Thin forwarders: each method passes its arguments through unchanged, so argument rules and
 * exceptions are those of the wrapped library function.
 */
public final class MiscUtils {
    private MiscUtils() {
    }

    /**
     * Nat160 arrays hold five 32-bit words, least significant first; z gets x + y modulo 2^160 and
     * the return is the carry out, 0 or 1, e.g. five words of 0xFFFFFFFF plus 1 leaves z all zero
     * and returns 1.
     */
    public static int addWords(int[] x, int[] y, int[] z) {
        return Nat160.add(x, y, z);
    }

    /**
     * Unsigned comparison of two five-word values, true when x >= y, including when they are
     * equal.
     */
    public static boolean isAtLeast(int[] x, int[] y) {
        return Nat160.gte(x, y);
    }

    /**
     * zz must hold ten words, since the full product of two 160-bit values needs 320 bits.
     */
    public static void multiplyWords(int[] x, int[] y, int[] zz) {
        Nat160.mul(x, y, zz);
    }

    /**
     * Adds x * y into the ten-word zz in place and returns the carry out of its top word.
     */
    public static int multiplyAddWords(int[] x, int[] y, int[] zz) {
        return Nat160.mulAddTo(x, y, zz);
    }

    /**
     * Like multiplyWords with x times itself; zz again needs ten words.
     */
    public static void squareWords(int[] x, int[] zz) {
        Nat160.square(x, zz);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * A one-element read-only list.
     */
    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    public static CoroutineDispatcher asDispatcher(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    /** Flow.buffer(capacity) with the default SUSPEND overflow; capacity -1 is CONFLATED. */
    public static <T> Flow<T> buffered(Flow<? extends T> flow, int capacity) {
        return FlowKt.buffer(flow, capacity, BufferOverflow.SUSPEND);
    }

    public static CompositionContext rememberCompositionContext(Composer composer) {
        return ComposablesKt.rememberCompositionContext(composer, 0);
    }

    /** The lifecycle of the screen being composed (its navigation entry's). */
    public static Lifecycle rememberScreenState(Composer composer) {
        return ((LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
    }

    /** The drafts list's icon: Material's outlined edit pencil. */
    public static ImageVector draftsIcon() {
        return EditKt.getEdit(Icons.Outlined.INSTANCE);
    }
}
