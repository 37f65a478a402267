/*
 * Static entry point into the kotlinx.coroutines Channel factory. The int is the Kotlin default
 * mask: bit 1 leaves the capacity at RENDEZVOUS, bit 4 drops onUndeliveredElement; the buffer
 * overflow is always the default SUSPEND.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class Channels {
    private Channels() {
    }

    public static Channel<Object> create(int capacity, int mask, Function1<Object, Unit> onUndeliveredElement) {
        return ChannelKt.Channel((mask & 1) != 0 ? Channel.RENDEZVOUS : capacity, BufferOverflow.SUSPEND,
                (mask & 4) != 0 ? null : onUndeliveredElement);
    }
}
