/*
 * Whether any node provider ran (p).
 */
package unnamed;

public final class vt2 {
    public boolean p;
}
