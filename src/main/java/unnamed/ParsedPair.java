/*
 * Mutable pair of a KeyInfo and a ParsedValue.
 */
package unnamed;

public class ParsedPair {
    public KeyInfo first;
    public ParsedValue second;
}
