/*
 * A public or secret key ring as the app's key store holds it.
 */
package unnamed;

public abstract class ParsedValue extends ParsedKey {
}
