/*
 * Measures a lazy layout pass (a) for the given constraints (packed).
 */
package unnamed;

public interface rk1 {
    Object a(sk1 scope, long constraints);
}
