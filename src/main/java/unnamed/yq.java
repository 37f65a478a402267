/*
 * A queue of elements waiting in a channel: t offers one, e closes it with a cause (cancel false keeps the
 * queued elements), r takes the next element or a Failed marker when none is left.
 */
package unnamed;

import java.util.ArrayDeque;

public final class yq {
    private final ArrayDeque<Object> queue = new ArrayDeque<>();
    public Throwable closeCause;
    public boolean closed;

    /** What r returns when nothing is left. */
    public static final class Failed {
        public static final Failed INSTANCE = new Failed();
    }

    public final synchronized void add(Object element) {
        if (closed) {
            throw new IllegalStateException("Channel was closed", closeCause);
        }
        queue.addLast(element);
    }

    public final synchronized boolean e(Throwable cause, boolean cancel) {
        boolean wasOpen = !closed;
        closed = true;
        closeCause = cause;
        if (cancel) {
            queue.clear();
        }
        return wasOpen;
    }

    /** Offers an element without waiting (a closed queue refuses it): whether it was taken. */
    public final synchronized boolean t(Object element) {
        if (closed) {
            return false;
        }
        queue.addLast(element);
        return true;
    }

    public final synchronized Object r() {
        Object next = queue.pollFirst();
        return next == null ? Failed.INSTANCE : next;
    }
}
