/*
 * Options of one navigation: the pop-up-to part, the id to pop up to (d) and whether that
 * destination is popped too (e).
 */
package unnamed;

public final class l42 {
    public final uk a = new uk();
    public int d = -1;
    public boolean e;
}
