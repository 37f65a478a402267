/*
 * A receiver that takes a keyed value, as DispatchFunction's kinds 12, 14 and 18 use it (each sets
 * one of PropertyNames' keys to Unit). The library lambda it came from is not identified; only the
 * member that code calls is here.
 */
package unnamed;

public interface Reflector {
    void read(Object key, Object value);
}
