/*
 * The library-internal value a modifier element carries into its node (ValueModifierElement,
 * ObjectKey); elements compare it by equality or identity and call no member of it.
 */
package unnamed;

public interface ElementValue {
}
