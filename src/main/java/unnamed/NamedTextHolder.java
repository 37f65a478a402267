/*
 * Text value that passes its string unchanged to TextBase.
 */
package unnamed;

public final class NamedTextHolder extends TextBase {
    public NamedTextHolder(String text) {
        super(text);
    }
}
