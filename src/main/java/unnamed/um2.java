/*
 * A provider of a node: c is its key; a runs it (marks it used).
 */
package unnamed;

public final class um2 {
    public final Object c;
    public int runs;

    public um2(Object c) {
        this.c = c;
    }

    public final void a() {
        runs++;
    }
}
