/*
 * A link found in plain text: its start and end offsets and the URL it opens (https or mailto).
 */
package unnamed;

public final class LinkSpan {
    public final int start;
    public final int end;
    public final String url;

    public LinkSpan(int start, int end, String url) {
        this.start = start;
        this.end = end;
        this.url = url;
    }
}
