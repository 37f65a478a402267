/*
 * Static entry points, under the names the callers use, into coroutine helpers (scopes, delay,
 * coroutineScope, intercepted, flow collection, snapshotFlow), BouncyCastle's multi-word integer
 * arithmetic (Nat) and exception helper, and Kotlin's saturating time-mark arithmetic.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import java.math.BigInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import org.bouncycastle.math.raw.Nat
import java.util.concurrent.atomic.AtomicReference

object Flows {
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun coroutineScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)

    @JvmStatic
    suspend fun pause(timeMillis: Long) = delay(timeMillis)

    @JvmStatic
    suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()

    @JvmStatic
    fun <T> fromBlock(block: () -> T): Flow<T> = snapshotFlow(block)

    @JvmStatic
    fun compare(len: Int, x: IntArray, y: IntArray): Int = Nat.lessThan(len, x, y)

    @JvmStatic
    fun isZero(len: Int, x: IntArray): Int = Nat.equalToZero(len, x)

    @JvmStatic
    fun subtract(len: Int, x: IntArray, y: IntArray, z: IntArray): Int = Nat.sub(len, x, y, z)

    @JvmStatic
    fun toWords(bits: Int, x: BigInteger): IntArray = Nat.fromBigInteger(bits, x)

    @JvmStatic
    fun fromBigInteger(bits: Int, x: BigInteger): LongArray = Nat.fromBigInteger64(bits, x)

    // Raw Duration values (the callers keep durations as their packed longs); saturatingDiff and
    // rawValue are internal to the standard library.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun saturatingDiff(valueNs: Long, origin: Long): Long =
        kotlin.time.saturatingDiff(valueNs, origin, DurationUnit.NANOSECONDS).rawValue

    /** A popup's position on one axis: after the anchor start (before it, right-to-left), kept inside the window. */
    @JvmStatic
    fun alignedPosition(start: Int, size: Int, windowSize: Int, ltr: Boolean): Int {
        val position = if (ltr) start else start - size
        return position.coerceAtMost(windowSize - size).coerceAtLeast(0)
    }

    /** Clears or sets a held reference (AtomicReference.set). */
    @JvmStatic
    fun set(reference: AtomicReference<Any?>, value: Any?) = reference.set(value)
}
