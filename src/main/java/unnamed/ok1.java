/*
 * The cached content of one lazy layout item: its key (a) and last known index (c, -1 when
 * gone).
 */
package unnamed;

public final class ok1 {
    public final Object a;
    public int c;

    public ok1(Object a, int c) {
        this.a = a;
        this.c = c;
    }
}
