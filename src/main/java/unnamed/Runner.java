/*
 * A Runnable whose body is chosen by the kind byte fixed at construction. Kind 7 runs the captured
 * function (DispatchFunction's kind 17 posts it to a view's handler). Kind 11 is an IdleWatcher's
 * watch thread (target: the watcher; IdleWatch.run), kind 12 closes an IMAP IDLE session (target:
 * the StoreSession) on its own thread. Kinds without a body fail with their number.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Runner implements Runnable {
    public final byte kind;
    public Object capture;
    // Kinds 11 and 12: what the runnable acts on (the IdleWatcher, the StoreSession to close).
    public Object target;

    public Runner(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((Function0) capture).invoke();
                return;
            case 11:
                IdleWatch.run((IdleWatcher) target);
                return;
            case 12:
                IdleWatch.close((StoreSession) target);
                return;
            default:
                throw new IllegalStateException("Runner kind " + kind + " has no body");
        }
    }
}
