/*
 * A lazy sequence of the elements of source whose selector key has not been seen before (like
 * Kotlin's distinctBy on sequences); the first element with each key is kept. The kind only tells
 * the creators apart.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class UniqueSequence implements Sequence<Object> {
    public final byte kind;
    public Sequence<?> source;
    public Function1<Object, Object> selector;

    public UniqueSequence(byte kind) {
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<?> it = source.iterator();
        HashSet<Object> seen = new HashSet<>();
        return new Iterator<Object>() {
            private Object next;
            private boolean ready;

            @Override
            public boolean hasNext() {
                while (!ready && it.hasNext()) {
                    Object item = it.next();
                    if (seen.add(selector.invoke(item))) {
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
                next = null;
                return item;
            }
        };
    }
}
