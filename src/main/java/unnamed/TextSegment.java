/*
 * One segment of a paged text: where it starts, its text (null when only the start is known) and
 * the group it belongs to.
 */
package unnamed;

public final class TextSegment {
    public final int start;
    public final String text;
    public final Integer group;

    public TextSegment(int start, String text, Integer group) {
        this.start = start;
        this.text = text;
        this.group = group;
    }
}
