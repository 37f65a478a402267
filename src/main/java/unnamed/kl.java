/*
 * An observable value source: observers added with a are told each value c publishes, until b
 * removes them.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class kl {
    private final CopyOnWriteArrayList<x00> observers = new CopyOnWriteArrayList<>();

    public final void a(x00 observer) {
        observers.add(observer);
    }

    public final void b(Object observer) {
        observers.remove(observer);
    }

    public final void c(Object value) {
        for (x00 observer : observers) {
            observer.a(value);
        }
    }
}
