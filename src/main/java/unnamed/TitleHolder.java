/*
 * A fixed title text, read during composition.
 */
package unnamed;

public final class TitleHolder {
    public final String label;

    public TitleHolder(String label) {
        this.label = label;
    }
}
