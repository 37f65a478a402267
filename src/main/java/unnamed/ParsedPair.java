/*
 * Mutable pair of a KeyInfo and a ParsedValue.
 */
package unnamed;

public final class ParsedPair {
    public KeyInfo first;
    public ParsedValue second;
}
