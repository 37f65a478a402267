/*
 * Holds a handler captured by a deferred action.
 */
package unnamed;

public final class HandlerHolder {
    public Object handler;
}
