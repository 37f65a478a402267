/*
 * Watches the entries of its registry with a coroutine: job is the watching coroutine (null when
 * none runs), start launches a new one in scope running block.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Watcher {
    public final Entries registry = new Entries();
    public Job job;
    private final CoroutineScope scope;
    private final Function2 block;

    public Watcher(CoroutineScope scope, Function2 block) {
        this.scope = scope;
        this.block = block;
    }

    public Job start() {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** The watched entries. */
    public static final class Entries {
        public final Set<Object> entries = new LinkedHashSet<>();
    }
}
