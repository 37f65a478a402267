/*
 * Two-argument predicate whose matches method reports whether first and second satisfy it.
 */
package unnamed;

public interface Matcher2 {
   boolean matches(Object first, Object second);
}
