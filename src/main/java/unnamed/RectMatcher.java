/*
 * How a text area counts as hit by a gesture's rectangle: kind 15 any overlap, otherwise the
 * text's centre must lie inside the gesture's rectangle.
 */
package unnamed;

public final class RectMatcher {
    public final int kind;

    public RectMatcher(int kind) {
        this.kind = kind;
    }
}
