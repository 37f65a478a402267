/*
 * Library-internal base the app's copies extend: a value that carries one piece of text.
 */
package unnamed;

public abstract class TextBase {
    public final String text;

    public TextBase(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
