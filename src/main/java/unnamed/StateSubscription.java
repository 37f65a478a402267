/*
 * Tracks one subscription to a StateSource entry. It keeps an observable value holder, a copy of
 * the cached vector that readValue decodes through the source's reader, timing fields and an
 * active flag. cancel clears active before it runs onCancel, so the callback already sees the
 * subscription as inactive.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;

public final class StateSubscription {

    public final TwoWayConverter source;

    public final Object key;

    public final long timeoutMillis;

    /**
     * Callback invoked when the subscription is cancelled.
     */
    public final Factory onCancel;

    /**
     * Holds the current value.
     */
    public final MutableState valueState;

    public AnimationVector cachedValue;

    public long lastSeen;

    public long lastEmitTime;
    /**
     * Whether the subscription is active; set to false on cancel.
     */
    public final MutableState active;

    /**
     * Cancels the subscription.
     */
    public final void cancel() {
        active.setValue(false);
        onCancel.invoke();
    }
    public StateSubscription(
            Object value,
            TwoWayConverter source,
            AnimationVector cachedValue,
            long lastSeen,
            Object key,
            long timeoutMillis,
            Factory onCancel) {
        this.source = source;
        this.key = key;
        this.timeoutMillis = timeoutMillis;
        this.onCancel = onCancel;

        valueState = ValueUtils.holderOf(value);
        this.cachedValue = VectorUtils.copyOf(cachedValue);
        this.lastSeen = lastSeen;
        // Long.MIN_VALUE is lower than any real timestamp, so any later emit time compares greater
        // than this starting value.
        lastEmitTime = Long.MIN_VALUE;
        active = ValueUtils.holderOf(true);
    }

    public final Object readValue() {
        return source.getConvertFromVector().invoke(cachedValue);
    }
}
