/*
 * Static entry points into BouncyCastle's multi-word integer arithmetic (Nat), with the argument
 * order the callers use, and the coroutines CoroutineScope factory.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.bouncycastle.math.raw.Nat;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class NatHelpers {
    private NatHelpers() {
    }

    public static int addWordTo(int len, int x, int[] z) {
        return Nat.addWordTo(len, x, z);
    }

    public static int add33To(int len, int x, int[] z) {
        return Nat.add33To(len, x, z);
    }

    public static int addTo(int len, int[] x, int[] z) {
        return Nat.addTo(len, x, z);
    }

    public static boolean isAtLeast(int len, int[] x, int[] y) {
        return Nat.gte(len, x, y);
    }

    public static int incrementAt(int len, int pos, int[] z) {
        return Nat.incAt(len, z, pos);
    }

    public static int incrementFrom(int len, int pos, int[] z) {
        return Nat.incAt(len, z, pos);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** z = x + word over len words; returns the carry out. */
    public static int copyAddWord(int len, int word, int[] x, int[] z) {
        Nat.copy(len, x, z);
        return Nat.addWordTo(len, word, z);
    }

    /** Starts a suspending block in the caller's frame: it runs until it first suspends or returns. */
    public static Object startRaw(Function2 block, Object receiver, Continuation completion) {
        return block.invoke(receiver, completion);
    }
}
