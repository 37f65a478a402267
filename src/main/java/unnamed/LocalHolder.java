/*
 * Wraps one ThreadLocal reference in a mutable field and has no behavior of its own.
 */
package unnamed;

public final class LocalHolder {
    public ThreadLocal local;
}
