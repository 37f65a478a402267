/*
 * Mutable flag that also exposes a Matcher through getValue.
 */
package unnamed;

public interface SpecProvider extends MutableFlag {
    Matcher getValue();
}
