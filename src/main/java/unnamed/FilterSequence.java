/*
 * A lazy sequence of the elements of source for which predicate gives sendWhen (like Kotlin's
 * filter / filterNot on sequences).
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Filters lazily: nothing is read from source until hasNext or next is called, and each iterator
 * buffers at most one matched element ahead of the caller.
 */
public final class FilterSequence implements Sequence<Object> {
    private final Sequence<?> source;
    private final boolean sendWhen;
    private final Function1<Object, Boolean> predicate;

    public FilterSequence(Sequence<?> source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator<Object> iterator() {
        // Each call starts a fresh pass over source, so the sequence can be walked again if source
        // allows it.
        Iterator<?> it = source.iterator();
        return new Iterator<Object>() {
            // next holds a matched item already pulled from source but not yet returned; ready
            // says whether it holds one.
            private Object next;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // Pulls until a match or the end, so repeated hasNext calls consume nothing once
                // ready. Example: source 1, 2, 3 with an is-even predicate and sendWhen false
                // yields 1, then 3.
                while (!ready && it.hasNext()) {
                    Object item = it.next();
                    if (predicate.invoke(item) == sendWhen) {
                        next = item;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                Object item = next;
                // Cleared so the iterator does not keep the returned item reachable.
                next = null;
                return item;
            }
        };
    }
}
