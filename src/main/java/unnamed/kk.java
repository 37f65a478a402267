/*
 * Library-internal completion handler base the app's copies extend: a() disposes it, b(cause)
 * handles the completion cause.
 */
package unnamed;

public abstract class kk {
    public abstract void a();

    public abstract void b(Throwable cause);
}
