/*
 * The text typed into a recipient field, which the suggestion rows highlight.
 */
package unnamed;

public final class RecipientModel {
    public final String query;

    public RecipientModel(String query) {
        this.query = query;
    }
}
