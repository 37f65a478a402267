/*
 * A text context menu item: its key, label (b), icon attribute (c, 0 for none) and click handler
 * (d, given the menu session).
 */
package unnamed;

public final class dl3 extends vk3 {
    public final Object key;
    public String b;
    public int c;
    public q01 d;

    public dl3(Object key) {
        this.key = key;
    }
}
